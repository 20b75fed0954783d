package co.solvaza.lgremote.objects

import androidx.annotation.Keep

/** The rewarded-ad quotas of remote config's advertisements: per feature, the uses one ad gives. */
@Keep
data class RewardedAds(
    val control: RewardedQuota,
    val cast: RewardedQuota,
    val app: RewardedQuota,
)

@Keep
data class RewardedQuota(
    val initialNumber: Int,
    val rewardedNumber: Int,
)
