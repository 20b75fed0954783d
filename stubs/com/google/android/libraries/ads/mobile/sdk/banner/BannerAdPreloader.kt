// STAND-IN (see MobileAds): the banner preloader. Preloading starts, but there is no ad server, so
// the preload fails with "no fill", no banner is ever available and a poll gives none.
package com.google.android.libraries.ads.mobile.sdk.banner

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.common.PreloadCallback
import com.google.android.libraries.ads.mobile.sdk.common.PreloadConfiguration

object BannerAdPreloader {
    @JvmStatic
    fun start(preloadId: String, configuration: PreloadConfiguration, callback: PreloadCallback): Boolean {
        callback.onAdFailedToPreload(preloadId, LoadAdError.noFill(configuration.request.adUnitId))
        return true
    }

    @JvmStatic
    fun isAdAvailable(preloadId: String): Boolean = false

    @JvmStatic
    fun pollAd(preloadId: String): BannerAd? = null

    @JvmStatic
    fun stop(preloadId: String) {}

    @JvmStatic
    fun destroy(preloadId: String) {}
}
