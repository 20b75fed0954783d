package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

/**
 * Device_not_detected
 */
@Keep
class DeviceNotDetectedEvent :
    AnalyticsEvent("Device_not_detected", mapOf("Device_not_detected" to "Device_not_detected"))
