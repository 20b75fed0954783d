/*
 * Analytics event Connection_refresh_new, whose single parameter repeats the event name as both
 * key and value.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class ConnectionRefreshNewEvent :
    AnalyticsEvent("Connection_refresh_new", mapOf("Connection_refresh_new" to "Connection_refresh_new"))
