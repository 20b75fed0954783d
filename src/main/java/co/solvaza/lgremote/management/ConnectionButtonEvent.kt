package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

/**
 * Connection_button
 */
@Keep
class ConnectionButtonEvent :
    AnalyticsEvent("Connection_button", mapOf("Connection_button" to "Connection_button"))
