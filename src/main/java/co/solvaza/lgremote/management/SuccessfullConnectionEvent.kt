/*
 * AnalyticsEvent "Successfull_connection", spelled exactly so, with a one-entry map repeating that
 * name.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class SuccessfullConnectionEvent : AnalyticsEvent(
    "Successfull_connection",
    mapOf("Successfull_connection" to "Successfull_connection")
)
