/*
 * Builds the ad_inter_impr analytics event; the public constructor always sets ads_condition to
 * inter_all.
 */
package unnamed

data class AdInterstitialImpression private constructor(
    val adsCondition: String,
    val extraInfo: Map<String, Any>
) : AnalyticsEvent(
    "ad_inter_impr", mapOf("ads_condition" to adsCondition) + extraInfo
) {
    constructor(extraInfo: Map<String, Any>) : this("inter_all", extraInfo)
}
