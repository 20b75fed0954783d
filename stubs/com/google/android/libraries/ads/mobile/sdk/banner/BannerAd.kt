// STAND-IN (see MobileAds): a loaded banner; the stand-in never loads one.
package com.google.android.libraries.ads.mobile.sdk.banner

class BannerAd private constructor() {
    private var adEventCallback: BannerAdEventCallback? = null

    fun setAdEventCallback(callback: BannerAdEventCallback) {
        adEventCallback = callback
    }

    fun destroy() {
        adEventCallback = null
    }
}
