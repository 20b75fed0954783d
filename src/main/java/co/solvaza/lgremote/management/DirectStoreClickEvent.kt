/*
 * AnalyticsEvent "Direct_store_click", whose one-entry map repeats that name as key and value.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class DirectStoreClickEvent : AnalyticsEvent(
    "Direct_store_click",
    mapOf("Direct_store_click" to "Direct_store_click")
)
