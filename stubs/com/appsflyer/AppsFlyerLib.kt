// STAND-IN for the AppsFlyer SDK: the app calls members of a newer SDK (ad revenue, mediation
// networks) than the registry serves (6.13.0). There is no AppsFlyer server: starting brings no
// conversion or deep-link data, and every event the app sends is answered as taken (its ad
// revenue goes nowhere). Only the members the app calls are here.
package com.appsflyer

import android.content.Context
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.appsflyer.deeplink.DeepLinkListener

class AppsFlyerLib private constructor() {
    fun init(key: String, listener: AppsFlyerConversionListener?, context: Context): AppsFlyerLib = this

    fun waitForCustomerUserId(wait: Boolean) {}

    fun subscribeForDeepLink(listener: DeepLinkListener) {}

    fun start(context: Context) {}

    fun stop(stop: Boolean, context: Context) {}

    fun setCustomerUserId(id: String) {}

    fun setDebugLog(debug: Boolean) {}

    fun logEvent(context: Context, name: String, values: Map<String, Any>?, listener: AppsFlyerRequestListener?) {
        listener?.onSuccess()
    }

    fun logAdRevenue(data: AFAdRevenueData, values: Map<String, Any>?) {}

    fun updateServerUninstallToken(context: Context, token: String) {}

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
