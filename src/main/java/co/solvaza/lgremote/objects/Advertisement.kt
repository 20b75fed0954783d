/*
 * Holds ad settings: a list of per-network unit IDs, on/off flags for each ad format, five integer
 * interstitial thresholds and a nested RewardedAds block.
 */
package co.solvaza.lgremote.objects

import androidx.annotation.Keep

@Keep
data class Advertisement(
    val advertisements: List<AdvertisementX>,
    val bannerEnable: Boolean,
    val interstitialEnable: Boolean,
    val interstitialSignificantThreshold: Int,
    val interstitialSwitchScreenThreshold: Int,
    val interstitialControlThreshold: Int,
    val interstitialCastThreshold: Int,
    val interstitialAppAccessThreshold: Int,
    val nativeEnable: Boolean,
    val rewardVideoEnable: Boolean,
    val rewarded: RewardedAds,
)
