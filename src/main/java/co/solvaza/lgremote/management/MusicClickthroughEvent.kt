/*
 * AnalyticsEvent "Music_clickthrough"; its single map entry repeats the name on both sides.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class MusicClickthroughEvent : AnalyticsEvent(
    "Music_clickthrough",
    mapOf("Music_clickthrough" to "Music_clickthrough")
)
