/*
 * AnalyticsEvent "Direct_store_connect"; its single map entry repeats the name on both sides.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class DirectStoreConnectEvent : AnalyticsEvent(
    "Direct_store_connect",
    mapOf("Direct_store_connect" to "Direct_store_connect")
)
