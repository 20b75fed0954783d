// STAND-IN (see MobileAds).
package com.google.android.libraries.ads.mobile.sdk.initialization

fun interface OnAdapterInitializationCompleteListener {
    fun onAdapterInitializationComplete(status: InitializationStatus)
}
