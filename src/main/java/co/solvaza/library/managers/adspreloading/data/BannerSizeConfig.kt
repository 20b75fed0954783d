package co.solvaza.library.managers.adspreloading.data

/** A banner placement's size: a preset name ("BANNER") or a width and height in dp. */
data class BannerSizeConfig(
    val preset: String? = null,
    val width: Int? = null,
    val height: Int? = null,
)
