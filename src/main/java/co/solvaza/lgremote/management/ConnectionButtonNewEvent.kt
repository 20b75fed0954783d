/*
 * Analytics event Connection_button_new, whose single parameter repeats the event name as both key
 * and value.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class ConnectionButtonNewEvent :
    AnalyticsEvent("Connection_button_new", mapOf("Connection_button_new" to "Connection_button_new"))
