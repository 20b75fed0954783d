// STAND-IN (see MobileAds): the view a banner shows in. Loading always fails, so it stays empty.
package com.google.android.libraries.ads.mobile.sdk.banner

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

class AdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    fun loadAd(request: BannerAdRequest, callback: AdLoadCallback<BannerAd>) {
        callback.onAdFailedToLoad(LoadAdError.noFill(request.adUnitId))
    }

    /** Shows an already loaded (preloaded) banner in this view. */
    fun registerBannerAd(ad: BannerAd, activity: Activity) {}

    fun destroy() {
        removeAllViews()
    }
}
