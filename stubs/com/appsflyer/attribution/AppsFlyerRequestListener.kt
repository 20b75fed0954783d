// STAND-IN for the AppsFlyer SDK (see AppsFlyerLib): the answer to one sent event.
package com.appsflyer.attribution

interface AppsFlyerRequestListener {
    fun onSuccess()

    fun onError(errorCode: Int, errorDesc: String)
}
