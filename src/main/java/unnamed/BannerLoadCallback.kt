package unnamed

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

/**
 * A banner loader's direct request into [container]: a result for a request the loader has since
 * replaced ([requestId]) is dropped; a loaded banner is kept by the loader and shown, a failed one
 * leaves the container. [onAdsPoll] tells which, on the UI thread.
 */
class BannerLoadCallback(
    val loader: BannerAdLoader,
    val requestId: Long,
    val activity: Activity,
    val placementName: String,
    val extraInfo: LinkedHashMap<String, Any?>,
    val adView: AdView,
    val onAdsPoll: (Boolean) -> Unit,
    val container: ViewGroup,
) : AdLoadCallback<BannerAd> {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        if (loader.requestCounter.get() != requestId) return
        activity.runOnUiThread {
            // The view is removed only while the container is attached to a window.
            if (container.isAttachedToWindow) container.removeView(adView)
            adView.destroy()
            onAdsPoll(false)
        }
        Log.i("VulcanEvent", "requestBannerDirectly onAdFailedToLoad ${adError.message}")
    }

    override fun onAdLoaded(ad: BannerAd) {
        if (loader.requestCounter.get() != requestId) return
        loader.preloadedAd.set(ad)
        ad.setAdEventCallback(BannerEventCallback(placementName, extraInfo, loader, ad, 0))
        activity.runOnUiThread {
            adView.registerBannerAd(ad, activity)
            onAdsPoll(true)
        }
    }
}
