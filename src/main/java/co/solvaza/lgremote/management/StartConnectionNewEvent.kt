/*
 * AnalyticsEvent "Start_connection_new"; its single map entry repeats the name on both sides.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class StartConnectionNewEvent : AnalyticsEvent(
    "Start_connection_new",
    mapOf("Start_connection_new" to "Start_connection_new")
)
