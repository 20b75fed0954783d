// STAND-IN (see MobileAds).
package com.google.android.libraries.ads.mobile.sdk.interstitial

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError

interface InterstitialAdEventCallback {
    fun onAdDismissedFullScreenContent() {}

    fun onAdFailedToShowFullScreenContent(error: FullScreenContentError) {}
}
