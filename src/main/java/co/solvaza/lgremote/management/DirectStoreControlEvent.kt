/*
 * AnalyticsEvent "Direct_store_control"; its single map entry repeats the name on both sides.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class DirectStoreControlEvent : AnalyticsEvent(
    "Direct_store_control",
    mapOf("Direct_store_control" to "Direct_store_control")
)
