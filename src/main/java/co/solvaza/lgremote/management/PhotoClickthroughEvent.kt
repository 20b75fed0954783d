/*
 * AnalyticsEvent "Photo_clickthrough"; its single map entry repeats the name on both sides.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class PhotoClickthroughEvent : AnalyticsEvent(
    "Photo_clickthrough",
    mapOf("Photo_clickthrough" to "Photo_clickthrough")
)
