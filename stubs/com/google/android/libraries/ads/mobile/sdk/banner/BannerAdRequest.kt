// STAND-IN (see MobileAds): a banner request for one ad unit and size.
package com.google.android.libraries.ads.mobile.sdk.banner

class BannerAdRequest private constructor(val adUnitId: String, val adSize: AdSize) {
    class Builder(private val adUnitId: String, private val adSize: AdSize) {
        fun build() = BannerAdRequest(adUnitId, adSize)
    }
}
