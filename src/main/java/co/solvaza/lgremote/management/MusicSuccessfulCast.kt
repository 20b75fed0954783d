/*
 * AnalyticsEvent "Music_successful_cast"; its single map entry repeats the name on both sides.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class MusicSuccessfulCast : AnalyticsEvent(
    "Music_successful_cast",
    mapOf("Music_successful_cast" to "Music_successful_cast")
)
