/*
 * AnalyticsEvent "Successfull_connection_new", spelled exactly so, with a one-entry map repeating
 * that name.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class SuccessfullConnectionNewEvent : AnalyticsEvent(
    "Successfull_connection_new",
    mapOf("Successfull_connection_new" to "Successfull_connection_new")
)
