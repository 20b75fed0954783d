/*
 * Builds lookup keys by joining a placement name and an ad format's nameStr with an underscore,
 * and formats a message about an ad being shown.
 */
package unnamed

/** Keys of the ads module: a placement name joined with its ad format. */
object AdUtils {
    fun bannerKey(placementName: String) = "${placementName}_${AdFormat.BANNER.nameStr}"

    fun interstitialKey(placementName: String) = "${placementName}_${AdFormat.INTER.nameStr}"

    /**
     * Yields the same key as the fixed-format helpers, so formatAdKey(p, AdFormat.BANNER) equals
     * bannerKey(p).
     */
    fun formatAdKey(
        placementName: String,
        adFormat: AdFormat,
    ): String = "${placementName}_${adFormat.nameStr}"

    fun nativeKey(placementName: String) = "${placementName}_${AdFormat.NATIVE.nameStr}"

    fun openKey(placementName: String) = "${placementName}_${AdFormat.OPEN.nameStr}"

    fun rewardKey(placementName: String) = "${placementName}_${AdFormat.REWARD.nameStr}"

    /**
     * A null detail is written into the message as the text "null".
     */
    fun adShowingMessage(name: String, detail: String?) = "Ads is showing $name $detail"
}
