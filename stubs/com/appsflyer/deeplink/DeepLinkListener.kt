// STAND-IN for the AppsFlyer SDK (see AppsFlyerLib): deep-link results (none arrive here).
package com.appsflyer.deeplink

fun interface DeepLinkListener {
    fun onDeepLinking(result: DeepLinkResult)
}

class DeepLinkResult(val deepLink: Map<String, Any>?) {
    override fun toString(): String = "DeepLinkResult(deepLink=$deepLink)"
}
