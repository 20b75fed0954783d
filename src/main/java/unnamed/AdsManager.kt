package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import co.solvaza.library.managers.adspreloading.data.Mediation
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdPreloader
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdPreloader
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/** The screens that declare the manager under its other name get the same object. */
typealias OptimizedAdsManager = AdsManager

/**
 * The app's ads: consent, the ads SDK start, and the placements remote config declares
 * (optimized_ads_manager_v2, set up by [MediationSetup]): banners, interstitials and app-open ads.
 * A show call with no ready ad answers "not shown" at once and loads one for the next time, so the
 * screen goes on; callbacks run only after an ad that was shown is closed.
 */
class AdsManager(@JvmField var context: Context) : AdsComponent {
    /** The SDK finished starting (see [AdInitListener]). */
    val initialized = AtomicBoolean(false)

    /** Placements may load. */
    val loading = AtomicBoolean(false)

    /** The SDK start was asked for (it runs once, after consent). */
    val isStarted = AtomicBoolean(false)

    /** Tells listeners each time the SDK finished starting. */
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** A reload asked for while the SDK was starting; the start then drops what it had loaded. */
    @Volatile
    var pendingRequest: Mediation? = null

    var mediation: Mediation? = null

    /**
     * Interstitial pacing from remote config: at least `first` ms between two interstitials, for
     * the placements named in `second`.
     */
    var interTriggerConfig: Pair<Long, List<String>> = 0L to emptyList()

    /** The placements by [AdUtils.formatAdKey] key. */
    val placements = ConcurrentHashMap<String, Mediation.Placement>()

    /** Off once the user bought (the stores turn it off); remote config turns it on again. */
    @JvmField
    @Volatile
    var adsEnabled = true

    val isEnabled: Boolean get() = adsEnabled

    /** The rewarded placements' preloaders by [AdUtils.rewardKey] key. */
    val loaders = ConcurrentHashMap<String, Any>()

    /** The banner placements' loaders by [AdUtils.bannerKey] key. */
    val bannerLoaders = ConcurrentHashMap<String, BannerAdLoader>()

    /** A preloaded rewarded ad is available. */
    val rewardedReady = AtomicBoolean(false)

    private val readyAds = ConcurrentHashMap<String, Any>()

    @Volatile
    private var lastInterstitialAt = 0L

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun setAdsEnabled(enabled: Boolean) {
        adsEnabled = enabled
        if (!enabled) destroyAllAds()
    }

    fun isInitialized(): Boolean = initialized.get()

    /**
     * Asks for consent (a form is shown first where one is required): once it is settled with ads
     * allowed the SDK starts and [goToAdStep] runs, as it does when the update failed [retries] + 1
     * times; [skipAdStep] runs where ads may not be requested.
     */
    fun requestConsent(activity: Activity, retries: Int, goToAdStep: () -> Unit, skipAdStep: () -> Unit) {
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    formError?.let { DebugLogger.logWithTag("consent form: ${it.message}", TAG) }
                    if (consentInformation.canRequestAds()) {
                        startAds()
                        goToAdStep()
                    } else {
                        skipAdStep()
                    }
                }
            },
            ConsentFailureListener(retries, this, activity, goToAdStep, skipAdStep),
        )
    }

    /** The privacy options form (settings); [onDone] once it was dismissed. */
    fun showPrivacyOptions(activity: FragmentActivity, onDone: () -> Unit) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, PrivacyFormRetryListener(PRIVACY_FORM_RETRIES, this, activity, onDone))
    }

    /** Starts the SDK once, then loads the full-screen placements. */
    fun startAds() {
        if (!isStarted.compareAndSet(false, true)) return
        scope.launch {
            initializeSdk()
            pendingRequest = null
            preload()
        }
    }

    private suspend fun initializeSdk(): Boolean = suspendCancellableCoroutine { continuation ->
        val applicationId = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString(APPLICATION_ID_KEY)
        } catch (e: Exception) {
            null
        } ?: ""
        MobileAds.initialize(
            context,
            InitializationConfig.Builder(applicationId).build(),
            AdInitListener(continuation, SystemClock.elapsedRealtime(), this),
        )
    }

    /** Drops the loaded ads and loads again with the current placements. */
    fun restartLoading() {
        if (!initialized.get()) {
            pendingRequest = mediation
            return
        }
        destroyAllAds()
        preload()
    }

    fun destroyAllAds() {
        readyAds.clear()
        bannerLoaders.values.forEach { it.destroy() }
        bannerLoaders.clear()
    }

    private fun preload() {
        if (!adsEnabled || !loading.get()) return
        for ((key, placement) in placements) {
            when (AdFormat.of(placement.format)) {
                AdFormat.BANNER -> bannerLoader(key)?.startPreloading()
                AdFormat.INTER -> loadInterstitial(key)
                AdFormat.OPEN -> scope.launch { loadAppOpen(key)?.let { readyAds[key] = it } }
                AdFormat.REWARD -> adUnitId(key)?.let { unit ->
                    loaders[key] = RewardedAdLoader(unit, placement.bufferSize, adsEnabled).apply { startPreloading() }
                    rewardedReady.set(RewardedAdPreloader.isAdAvailable(unit))
                }
                else -> {}
            }
        }
    }

    /** The placement's ad unit with the lowest priority number; null when it is off or unknown. */
    private fun adUnitId(key: String): String? {
        val placement = placements[key] ?: return null
        if (!placement.enable) return null
        return placement.adsId.orEmpty().minByOrNull { it.priority }?.id
    }

    private fun loadInterstitial(key: String) {
        val adUnitId = adUnitId(key) ?: return
        InterstitialAd.load(AdRequest.Builder(adUnitId).build(), object : AdLoadCallback<InterstitialAd> {
            override fun onAdLoaded(ad: InterstitialAd) {
                readyAds[key] = ad
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                DebugLogger.logWithTag("interstitial $key not loaded: ${adError.message}", TAG)
            }
        })
    }

    private suspend fun loadAppOpen(key: String): AppOpenAd? {
        val adUnitId = adUnitId(key) ?: return null
        return suspendCancellableCoroutine { continuation ->
            AppOpenAd.load(AdRequest.Builder(adUnitId).build(), object : AdLoadCallback<AppOpenAd> {
                override fun onAdLoaded(ad: AppOpenAd) {
                    if (continuation.isActive) continuation.resume(ad)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    DebugLogger.logWithTag("app-open $key not loaded: ${adError.message}", TAG)
                    if (continuation.isActive) continuation.resume(null)
                }
            })
        }
    }

    /**
     * Shows the interstitial for a screen event ([placement], e.g. "switchScreen"), paced by
     * [interTriggerConfig]. False when none was shown; [onClosed] runs only after a shown ad closed.
     */
    fun showInterstitial(activity: Activity, placement: String, onClosed: () -> Unit = {}): Boolean {
        if (!adsEnabled) return false
        val (pause, triggers) = interTriggerConfig
        val paced = placement in triggers || INTERSTITIAL_PLACEMENT in triggers
        if (paced && SystemClock.elapsedRealtime() - lastInterstitialAt < pause && lastInterstitialAt != 0L) return false
        val key = AdUtils.interstitialKey(INTERSTITIAL_PLACEMENT)
        val ad = readyAds.remove(key) as? InterstitialAd
        if (ad == null) {
            if (initialized.get()) loadInterstitial(key)
            return false
        }
        ad.adEventCallback = object : InterstitialAdEventCallback {
            override fun onAdDismissedFullScreenContent() {
                onClosed()
                loadInterstitial(key)
            }

            override fun onAdFailedToShowFullScreenContent(error: FullScreenContentError) {
                onClosed()
            }
        }
        lastInterstitialAt = SystemClock.elapsedRealtime()
        DebugLogger.logWithTag(AdUtils.adShowingMessage(INTERSTITIAL_PLACEMENT, placement), TAG)
        ad.show(activity)
        return true
    }

    /**
     * Shows a ready app-open ad of [placement] (on resume). False when none was ready: one is loaded
     * for the next time. [onDismissed] runs only after a shown ad closed.
     */
    fun showAppOpen(activity: Activity, placement: String, extraInfo: MutableMap<String, Any>, onDismissed: () -> Unit): Boolean {
        if (!adsEnabled) return false
        val key = AdUtils.openKey(placement)
        val ad = readyAds.remove(key) as? AppOpenAd
        if (ad == null) {
            if (initialized.get()) scope.launch { loadAppOpen(key)?.let { readyAds[key] = it } }
            return false
        }
        DebugLogger.logWithTag(AdUtils.adShowingMessage(placement, extraInfo.toString()), TAG)
        show(activity, ad, onDismissed)
        return true
    }

    /** The splash's app-open ad: waits up to [timeoutMs] for one, shows it and returns when it closed. */
    suspend fun showOpenAds(activity: Activity, placement: String, timeoutMs: Long) {
        if (!adsEnabled) return
        val key = AdUtils.openKey(placement)
        val ad = readyAds.remove(key) as? AppOpenAd
            ?: withTimeoutOrNull(timeoutMs) { loadAppOpen(key) }
            ?: return
        suspendCancellableCoroutine { continuation ->
            show(activity, ad) { if (continuation.isActive) continuation.resume(Unit) }
        }
    }

    private fun show(activity: Activity, ad: AppOpenAd, onDismissed: () -> Unit) {
        ad.adEventCallback = object : AppOpenAdEventCallback {
            override fun onAdDismissedFullScreenContent() = onDismissed()

            override fun onAdFailedToShowFullScreenContent(error: FullScreenContentError) = onDismissed()
        }
        ad.show(activity)
    }

    /**
     * The loader of a banner placement (its ad unit, size, preload buffer and kind, e.g.
     * collapsible); null when the placement is off or unknown.
     */
    private fun bannerLoader(key: String): BannerAdLoader? {
        bannerLoaders[key]?.let { return it }
        val placement = placements[key] ?: return null
        val adUnitId = adUnitId(key) ?: return null
        val width = placement.bannerSize?.width
        val height = placement.bannerSize?.height
        val adSize = if (width != null && height != null) AdSize(width, height) else AdSize.BANNER
        return bannerLoaders.getOrPut(key) { BannerAdLoader(adUnitId, placement.bufferSize, adSize, placement.key.orEmpty(), adsEnabled) }
    }

    /**
     * Shows the banner of [placement] in [container]: a preloaded one, else one requested for it;
     * with no banner the container is hidden. [onAdsPoll] tells whether one shows.
     */
    fun showBanner(activity: Activity, container: ViewGroup, placement: String, onAdsPoll: (Boolean) -> Unit) {
        val loader = if (adsEnabled) bannerLoader(AdUtils.bannerKey(placement)) else null
        if (loader == null) {
            hideBanner(container, onAdsPoll)
            return
        }
        val extraInfo = linkedMapOf<String, Any?>("placement" to placement)
        val shown: (Boolean) -> Unit = { loaded ->
            if (loaded) {
                container.isVisible = true
                onAdsPoll(true)
            } else {
                hideBanner(container, onAdsPoll)
            }
        }
        val preloaded = BannerAdPreloader.pollAd(loader.adUnitId)
        if (preloaded != null) {
            @Suppress("UNCHECKED_CAST")
            activity.runOnUiThread(BannerShowRunnable(loader, placement, container, preloaded, activity, shown as (Any?) -> Any?, extraInfo))
        } else {
            loader.requestBannerDirectly(activity, container, placement, extraInfo, shown)
        }
    }

    /**
     * The intro pages' native ad ([layoutId] into the page's ad frame, placement "native_ob"): the ads
     * SDK here serves no native ads, so none loads and the page goes on without one.
     */
    suspend fun loadNative2(activity: Activity, layoutId: Int, destNavIfPremiumApproved: Int, firstAds: Boolean, id: String?) {
        DebugLogger.logWithTag("native_ob not loaded: no native ad ($layoutId)", TAG)
    }

    private fun hideBanner(container: ViewGroup, onAdsPoll: (Boolean) -> Unit) {
        container.removeAllViews()
        container.isVisible = false
        onAdsPoll(false)
    }

    companion object {
        const val TAG = "AdsManager"

        /** The interstitial placement every screen event shows (remote config "inter_all"). */
        const val INTERSTITIAL_PLACEMENT = "inter_all"

        const val PRIVACY_FORM_RETRIES = 2

        const val APPLICATION_ID_KEY = "com.google.android.gms.ads.APPLICATION_ID"
    }
}
