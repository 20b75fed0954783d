/*
 * AnalyticsEvent "Photo_successful_cast"; its single map entry repeats the name on both sides.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class PhotoSuccessfulCastEvent : AnalyticsEvent(
    "Photo_successful_cast",
    mapOf("Photo_successful_cast" to "Photo_successful_cast")
)
