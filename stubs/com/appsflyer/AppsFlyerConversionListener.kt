// STAND-IN for the AppsFlyer SDK (see AppsFlyerLib): the attribution callbacks.
package com.appsflyer

interface AppsFlyerConversionListener {
    fun onConversionDataSuccess(conversionData: Map<String, Any>?)

    fun onConversionDataFail(errorMessage: String?)

    fun onAppOpenAttribution(attributionData: Map<String, String>?)

    fun onAttributionFailure(errorMessage: String?)
}
