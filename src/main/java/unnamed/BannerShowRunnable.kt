/*
 * Runnable that puts a preloaded banner ad on screen. It holds a loader, a placement, a container,
 * the ad, an activity, a callback and extras as loosely typed fields, and run casts them back. The
 * steps are: log the showing, release the container's banner through runSafely, store the ad as
 * the loader's preloaded ad, and set its event callback. It then builds and registers an AdView,
 * adds it to the container and calls the callback with true.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd

/**
 * Shows a preloaded banner in its container (kind 0); run casts the shared fields back.
 */
class BannerShowRunnable : Runnable {

    /**
     * The only constructor sets kind to 0, so run always takes the show branch.
     */
    val kind: Int

    /**
     * The fields are typed Any?, and run casts them back to the constructor's types.
     */
    val owner: Any?
    val placementName: Any?
    val container: Any?
    val ad: Any?
    val activity: Activity
    val callback: Any?
    val extras: Any?

    constructor(
        loader: BannerAdLoader,
        placementName: String,
        adContainer: ViewGroup,
        bannerAd: BannerAd,
        activity: Activity,
        onAdsPoll: Function1<Any?, Any?>,
        extraInfo: LinkedHashMap<*, *>
    ) {
        this.kind = 0
        owner = loader
        this.placementName = placementName
        container = adContainer
        ad = bannerAd
        this.activity = activity
        callback = onAdsPoll
        extras = extraInfo
    }

    override fun run() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val loader = owner as BannerAdLoader
                val placement = placementName as String
                val adContainer = container as ViewGroup
                val bannerAd = ad as BannerAd
                val hostActivity = activity
                val onAdsPoll = callback as Function1<Any?, Any?>
                @Suppress("UNCHECKED_CAST")
                val extraInfo = extras as LinkedHashMap<Any?, Any?>
                loader.logEvent(AdUtils.adShowingMessage(placement, loader.networkName))
                // The release step runs under runSafely with the label "release banner" before the
                // new ad is stored.
                PredictionEventLogger.runSafely("release banner", SwitchLambda2(4, adContainer, loader))
                loader.preloadedAd.set(bannerAd)
                bannerAd.setAdEventCallback(BannerEventCallback(placement, extraInfo, loader, bannerAd, 1))
                // The AdView is built with a null attribute set and zero style values.
                val adView = AdView(hostActivity, null, 0, 0)
                adView.registerBannerAd(bannerAd, hostActivity)
                // The activity's display density is passed along with the view and its container.
                loader.addAdView(adView, adContainer, hostActivity.resources.displayMetrics.density)

                // The callback gets true only after the view has been added.
                onAdsPoll(true)
            }
        }
    }
}
