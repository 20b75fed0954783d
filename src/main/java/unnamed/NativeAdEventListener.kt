/*
 * Reports a native ad's impression and paid events to AdAnalytics, tagging both with the loader's
 * placement. Impressions carry the asset tags, and revenue carries the ad value plus a description
 * of the response info.
 */
package unnamed

import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback

class NativeAdEventListener(val adLoader: AdLoader, val assetTagsMap: LinkedHashMap<*, *>, val nativeAd: NativeAd) : NativeAdEventCallback {

    override fun onAdImpression() {
        AdAnalytics.logImpression(ImpressionEvent(adLoader.placement, assetTagsMap))
    }

    override fun onAdPaid(value: AdValue) {
        AdAnalytics.logRevenue(value, SharedUtils.describeResponse(nativeAd.responseInfo), "native", adLoader.placement)
    }
}
