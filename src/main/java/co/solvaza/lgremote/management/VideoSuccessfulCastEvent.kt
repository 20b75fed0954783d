/*
 * AnalyticsEvent "Video_successful_cast"; its single map entry repeats the name on both sides.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class VideoSuccessfulCastEvent : AnalyticsEvent(
    "Video_successful_cast",
    mapOf("Video_successful_cast" to "Video_successful_cast")
)
