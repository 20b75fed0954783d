package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

/**
 * Connection_refresh
 */
@Keep
class ConnectionRefreshEvent :
    AnalyticsEvent("Connection_refresh", mapOf("Connection_refresh" to "Connection_refresh"))
