// STAND-IN (see MobileAds): the view a banner shows in. Loading always fails, so it stays empty.
package com.google.android.libraries.ads.mobile.sdk.banner

import android.content.Context
import android.widget.FrameLayout
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

class AdView(context: Context) : FrameLayout(context) {
    fun loadAd(request: BannerAdRequest, callback: AdLoadCallback<BannerAd>) {
        callback.onAdFailedToLoad(LoadAdError.noFill(request.adUnitId))
    }

    fun destroy() {
        removeAllViews()
    }
}
