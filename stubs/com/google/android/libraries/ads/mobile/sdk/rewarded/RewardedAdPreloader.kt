// STAND-IN (see MobileAds): the rewarded ad preloader. Preloading starts, but there is no ad server,
// so no ad is ever available and a poll gives none.
package com.google.android.libraries.ads.mobile.sdk.rewarded

object RewardedAdPreloader {
    @JvmStatic
    fun start(adUnitId: String): Boolean = true

    @JvmStatic
    fun isAdAvailable(adUnitId: String): Boolean = false

    @JvmStatic
    fun pollAd(adUnitId: String): RewardedAd? = null

    @JvmStatic
    fun stop(adUnitId: String) {}
}
