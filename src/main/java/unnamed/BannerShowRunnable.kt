package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.applovin.impl.c3
import com.applovin.impl.g3
import com.applovin.impl.mediation.MaxAdapterParametersImpl
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.h
import com.applovin.impl.mediation.ads.a.a_2
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd

/**
 * One runnable for four show paths; kind, set by the constructor, tells run how to cast the shared
 * fields back.
 */
class BannerShowRunnable : Runnable {

    val kind: Int

    /**
     * These fields are untyped slots whose meaning depends on kind; each constructor's assignments
     * must match the casts in run.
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

    constructor(
        service: MediationServiceImpl,
        adapter: h,
        placementName: String,
        parameters: MaxAdapterParametersImpl,
        adInfo: c3,
        activity: Activity,
        listener: a_2
    ) {
        this.kind = 1
        owner = service
        this.placementName = placementName
        container = adapter
        ad = parameters
        this.activity = activity
        callback = adInfo
        extras = listener
    }

    constructor(
        service: MediationServiceImpl,
        adSpec: g3,
        adapter: h,
        activity: Activity,
        listener: a_2,
        parameters: Map<*, *>,
        extraParameters: Map<*, *>
    ) {
        this.kind = 2
        owner = service
        // In this form placementName holds the g3 spec and ad holds the listener, not a placement
        // name or an ad.
        this.placementName = adSpec
        container = adapter
        ad = listener
        this.activity = activity
        callback = parameters
        extras = extraParameters
    }

    constructor(
        rewardedAd: RewardedAd?,
        loader: RewardedAdLoader,
        placementName: String,
        activity: Activity,
        onAdsRewardClosed: DispatchCallable,
        extraInfo: Map<*, *>,
        onRewardEarned: RewardEarnedHandler
    ) {
        this.kind = 3
        // Here owner holds the rewarded ad, which may be null, and container holds the loader.
        owner = rewardedAd
        this.placementName = placementName
        container = loader
        ad = onAdsRewardClosed
        this.activity = activity
        callback = extraInfo
        extras = onRewardEarned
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
                // The "release banner" step runs through runSafely before the new ad is stored,
                // given its callback and added to the container.
                PredictionEventLogger.runSafely("release banner", SwitchLambda2(4, adContainer, loader))
                loader.preloadedAd.set(bannerAd)
                bannerAd.setAdEventCallback(BannerEventCallback(placement, extraInfo, loader, bannerAd, 1))
                val adView = AdView(hostActivity, null, 0, 0)
                adView.registerBannerAd(bannerAd, hostActivity)
                loader.addAdView(adView, adContainer, hostActivity.resources.displayMetrics.density)

                // onAdsPoll receives true only after the view has been added.
                onAdsPoll(true)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val service = owner as MediationServiceImpl
                val adapter = container as h
                val placement = placementName as String
                val parameters = ad as MaxAdapterParametersImpl

                @Suppress("UNCHECKED_CAST")
                val adInfo = callback as c3

                @Suppress("UNCHECKED_CAST")
                val listener = extras as a_2
                MediationServiceImpl.b(service, adapter, placement, parameters, adInfo, activity, listener)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val service = owner as MediationServiceImpl
                val adSpec = placementName as g3
                val adapter = container as h
                val listener = ad as a_2
                @Suppress("UNCHECKED_CAST")
                val parameters = callback as Map<Any?, Any?>
                @Suppress("UNCHECKED_CAST")
                val extraParameters = extras as Map<Any?, Any?>
                MediationServiceImpl.h(service, adSpec, adapter, activity, listener, parameters, extraParameters)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val rewardedAd = owner as RewardedAd?
                val loader = container as RewardedAdLoader
                val placement = placementName as String
                val onAdsRewardClosed = ad as DispatchCallable
                val hostActivity = activity
                val extraInfo = callback as Map<Any?, Any?>
                @Suppress("UNCHECKED_CAST")
                val onRewardEarned = extras as RewardEarnedHandler
                // Without a rewarded ad nothing is logged or shown and neither callback is
                // invoked.
                if (rewardedAd != null) {
                    loader.logEvent(AdUtils.adShowingMessage(placement, loader.networkName))
                    // The loader is destroyed before the new ad is stored in adRef and shown.
                    loader.destroy()
                    loader.adRef.set(rewardedAd)
                    rewardedAd.setAdEventCallback(RewardedAdCallbacks(onAdsRewardClosed, loader, extraInfo, rewardedAd))
                    // The event callback is set before show so events from the showing ad reach
                    // it.
                    rewardedAd.show(hostActivity, DelegatingCallback(onRewardEarned, 21))
                }
            }
        }
    }
}
