/*
 * AnalyticsEvent "Direct_store_connect_click", with a one-entry map using that same string as key
 * and value.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class DirectStoreConnectClickEvent : AnalyticsEvent(
    "Direct_store_connect_click",
    mapOf("Direct_store_connect_click" to "Direct_store_connect_click")
)
