// STAND-IN (see MobileAds).
package com.google.android.libraries.ads.mobile.sdk.appopen

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError

interface AppOpenAdEventCallback {
    fun onAdDismissedFullScreenContent() {}

    fun onAdFailedToShowFullScreenContent(error: FullScreenContentError) {}
}
