// STAND-IN (see MobileAds): an interstitial ad. Loading always fails, so none is ever shown.
package com.google.android.libraries.ads.mobile.sdk.interstitial

import android.app.Activity
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

class InterstitialAd private constructor() {
    var adEventCallback: InterstitialAdEventCallback? = null

    fun show(activity: Activity) {}

    companion object {
        @JvmStatic
        fun load(request: AdRequest, callback: AdLoadCallback<InterstitialAd>) {
            callback.onAdFailedToLoad(LoadAdError.noFill(request.adUnitId))
        }
    }
}
