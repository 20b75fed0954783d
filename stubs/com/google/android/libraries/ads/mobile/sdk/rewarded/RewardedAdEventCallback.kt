// STAND-IN (see MobileAds).
package com.google.android.libraries.ads.mobile.sdk.rewarded

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError

interface RewardedAdEventCallback {
    fun onAdDismissedFullScreenContent() {}

    fun onAdFailedToShowFullScreenContent(error: FullScreenContentError) {}
}
