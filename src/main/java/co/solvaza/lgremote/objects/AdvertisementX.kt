/*
 * Holds one ad network's name with its banner, interstitial, native and reward-video unit IDs.
 */
package co.solvaza.lgremote.objects

import androidx.annotation.Keep

@Keep
data class AdvertisementX(
    val bannerID: String,
    val interstitialID: String,
    val nativeID: String,
    val network: String,
    val rewardVideoID: String
)
