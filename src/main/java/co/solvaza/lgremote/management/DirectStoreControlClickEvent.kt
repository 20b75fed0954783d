/*
 * AnalyticsEvent "Direct_store_control_click", with a one-entry map using that same string as key
 * and value.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class DirectStoreControlClickEvent : AnalyticsEvent(
    "Direct_store_control_click",
    mapOf("Direct_store_control_click" to "Direct_store_control_click")
)
