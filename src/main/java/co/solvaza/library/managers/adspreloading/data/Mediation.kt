package co.solvaza.library.managers.adspreloading.data

import com.google.gson.annotations.SerializedName

/**
 * The ads set-up from remote config (optimized_ads_manager_v2): the mediation network and its
 * placements.
 */
data class Mediation(
    val mediation: String,
    val placement: List<Placement>,
) {
    /** One named placement: its format (banner, inter, open, native, reward) and its ad units. */
    data class Placement(
        val name: String,
        val format: String,
        val enable: Boolean = true,
        val key: String? = null,
        @SerializedName("ads_id") val adsId: List<AdUnit>? = null,
        val bufferSize: Int = 1,
        val bannerSize: BannerSizeConfig? = null,
    )

    /** An ad unit id; a lower priority is tried first. */
    data class AdUnit(val id: String, val priority: Int = 0)
}
