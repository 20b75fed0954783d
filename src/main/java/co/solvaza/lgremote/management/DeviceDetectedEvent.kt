package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

/**
 * Device_Detected
 */
@Keep
class DeviceDetectedEvent :
AnalyticsEvent("Device_detected", mapOf("Device_detected" to "Device_detected"))
