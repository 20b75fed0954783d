// STAND-IN (see MobileAds): an app-open ad. Loading always fails, so none is ever shown.
package com.google.android.libraries.ads.mobile.sdk.appopen

import android.app.Activity
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

class AppOpenAd private constructor() {
    var adEventCallback: AppOpenAdEventCallback? = null

    fun show(activity: Activity) {}

    companion object {
        @JvmStatic
        fun load(request: AdRequest, callback: AdLoadCallback<AppOpenAd>) {
            callback.onAdFailedToLoad(LoadAdError.noFill(request.adUnitId))
        }
    }
}
