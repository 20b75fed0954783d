/*
 * AnalyticsEvent "Start_connection"; its one-entry map uses the name as key and value.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class StartConnectionEvent : AnalyticsEvent(
    "Start_connection",
    mapOf("Start_connection" to "Start_connection")
)
