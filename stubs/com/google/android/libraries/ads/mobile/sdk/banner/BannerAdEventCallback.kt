// STAND-IN (see MobileAds): what a shown banner reports.
package com.google.android.libraries.ads.mobile.sdk.banner

interface BannerAdEventCallback {
    fun onAdImpression() {}

    fun onAdClicked() {}
}
