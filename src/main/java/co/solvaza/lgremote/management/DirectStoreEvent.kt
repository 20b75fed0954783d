/*
 * AnalyticsEvent "Direct_store"; its one-entry map uses the name as key and value.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class DirectStoreEvent : AnalyticsEvent(
    "Direct_store",
    mapOf("Direct_store" to "Direct_store")
)
