/*
 * AnalyticsEvent "Video_clickthrough"; its single map entry repeats the name on both sides.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class VideoClickthroughEvent : AnalyticsEvent(
    "Video_clickthrough",
    mapOf("Video_clickthrough" to "Video_clickthrough")
)
