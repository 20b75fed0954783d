package com.velrilia.appsflyer

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager

object IMEIUtils {
    /** The device's IMEI; null where the app may not read it (no phone, or no permission). */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getDeviceIMEI(context: Context): String? = try {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.imei
    } catch (e: Exception) {
        null
    }
}
