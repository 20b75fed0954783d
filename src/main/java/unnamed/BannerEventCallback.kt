package unnamed

import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdEventCallback

/**
 * What a shown banner of [placement] reports, logged through its [loader]; [source] 0 is a banner
 * loaded for its container, 1 a preloaded one.
 */
class BannerEventCallback(
    val placement: String,
    val extraInfo: Map<*, *>,
    val loader: AdLoader,
    val ad: BannerAd,
    val source: Int,
) : BannerAdEventCallback {
    override fun onAdImpression() {
        loader.logEvent("banner impression $placement source=$source $extraInfo")
    }

    override fun onAdClicked() {
        loader.logEvent("banner click $placement source=$source")
    }
}
