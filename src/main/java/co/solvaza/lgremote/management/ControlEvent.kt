package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

/**
 * Control_action
 */
@Keep
class ControlEvent(action: String) :
    AnalyticsEvent("Control_action", mapOf("Control_type" to action))
