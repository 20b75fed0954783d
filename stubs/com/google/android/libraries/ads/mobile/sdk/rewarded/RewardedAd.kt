// STAND-IN (see MobileAds): a rewarded ad. The preloader never has one, so none is ever shown.
package com.google.android.libraries.ads.mobile.sdk.rewarded

import android.app.Activity

class RewardedAd private constructor() {
    var adEventCallback: RewardedAdEventCallback? = null

    fun show(activity: Activity, listener: OnUserEarnedRewardListener) {}

    fun destroy() {}
}
