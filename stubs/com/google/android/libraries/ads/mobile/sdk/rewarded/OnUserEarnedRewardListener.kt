// STAND-IN (see MobileAds).
package com.google.android.libraries.ads.mobile.sdk.rewarded

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(item: RewardItem)
}

/** What a rewarded ad grants. */
class RewardItem(val amount: Int, val type: String)
