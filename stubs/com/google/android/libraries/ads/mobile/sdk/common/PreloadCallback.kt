// STAND-IN (see MobileAds): what a preloader reports.
package com.google.android.libraries.ads.mobile.sdk.common

interface PreloadCallback {
    fun onAdPreloaded(preloadId: String) {}

    fun onAdFailedToPreload(preloadId: String, adError: LoadAdError) {}
}
