/*
 * Loads banner ads for one ad unit in two ways: through the SDK's BannerAdPreloader buffer, or by
 * a direct AdView request placed into a container. The preloadStarted flag makes repeated start
 * calls no-ops until stopPreloading or destroy clears it. The held banner in preloadedAd is read
 * and replaced only under lock, so destroy and release each destroy a given ad once. Collapsible
 * banner keys add an extras bundle to every request this loader builds.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdPreloader
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest
import com.google.android.libraries.ads.mobile.sdk.common.PreloadConfiguration
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

class BannerAdLoader(
    val adUnitId: String,
    val bufferSize: Int,
    adSize: AdSize,
    val key: String,
    @JvmField var enabled: Boolean,
) : AdLoader() {

    /** Size of the banners requested by this loader. */
    val adSize = AtomicReference(adSize)

    /**
     * getAndSet(null) under the lock hands the held ad to exactly one caller, so destroy and
     * release never destroy it twice.
     */
    val preloadedAd = AtomicReference<BannerAd?>(null)

    val lock = Any()

    /**
     * Each direct request gets the next id, starting at 1, which is passed to its load callback.
     */
    val requestCounter = AtomicLong(0)
    val lastLoadTime = AtomicLong(0)
    /**
     * Plain flag with no lock, set in startPreloadingFor and cleared by stopPreloading and destroy.
     */
    var preloadStarted = false

    override fun setEnabled(enable: Boolean) {
        enabled = enable
    }

    /**
     * Returns true only when a banner is held here and the preloader also reports one for this
     * unit.
     */
    override fun isAdAvailable(): Boolean {
        return PredictionEventLogger.runSafelyForResult("isAdAvailable banner") {
            synchronized(lock) {
                val result = preloadedAd.get() != null && BannerAdPreloader.isAdAvailable(adUnitId)
                Log.d("BannerLoader", "isAdAvailable adUnitId=$adUnitId snapshot=$result")
                result
            }
        } as Boolean
    }

    override fun supportsCollapsible(): Boolean = false

    /**
     * Clearing the flag after stopping lets a later startPreloading start the preloader again.
     */
    override fun stopPreloading() {
        PredictionEventLogger.runSafely("stopPreloading banner") {
            BannerAdPreloader.stop(adUnitId)
            preloadStarted = false
        }
    }

    /**
     * Destroys the held banner first, then the unit's preload buffer.
     */
    override fun destroy() {
        PredictionEventLogger.runSafely("destroyInstanceAds BannerLoader") {
            synchronized(lock) {
                preloadedAd.getAndSet(null)?.destroy()
            }
            BannerAdPreloader.destroy(adUnitId)
            preloadStarted = false
        }
    }

    /** Lets the shown banner go (the container was emptied for another one). */
    override fun release() {
        synchronized(lock) {
            preloadedAd.getAndSet(null)?.destroy()
        }
    }

    override fun startPreloading() {
        PredictionEventLogger.runSafely("startPreloading banner") {
            startPreloadingFor(this@BannerAdLoader)
        }
    }

    /** Adds the ad view into a container, its height being the banner height scaled by [widthRatio]. */
    fun addAdView(
        preloadedAdView: View,
        adContainer: ViewGroup,
        widthRatio: Float,
    ) {
        val currentAdSize = adSize.get()
        // Example: height 50 with ratio 2.75 gives 137 px after truncation. A product of zero or
        // less falls back to WRAP_CONTENT.
        val requestedPixelHeight = (currentAdSize.height * widthRatio).toInt().takeIf { it > 0 } ?: ViewGroup.LayoutParams.WRAP_CONTENT
        preloadedAdView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            requestedPixelHeight,
        )
        adContainer.addView(preloadedAdView)
    }

    fun buildRequest(): BannerAdRequest {
        var builder = BannerAdRequest.Builder(adUnitId, adSize.get())
        // Only the two collapsible keys get the "collapsible" extra ("top" or "bottom"); every
        // other key sends a plain request.
        if (key == BannerType.COLLAPSIBLE_TOP.nameStr || (key == BannerType.COLLAPSIBLE_BOTTOM.nameStr)) {
            val extras = Bundle()
            when (key) {
                BannerType.COLLAPSIBLE_TOP.nameStr -> extras.putString(
                    /* key = */ "collapsible",
                    /* value = */ "top",
                )
                BannerType.COLLAPSIBLE_BOTTOM.nameStr -> extras.putString(
                    /* key = */ "collapsible",
                    /* value = */ "bottom",
                )
            }
            builder = builder.setGoogleExtrasBundle(extras)
        }
        return builder.build()
    }

    fun requestBannerDirectly(
        activity: Activity,
        adContainer: ViewGroup,
        placementName: String,
        extraInfo: LinkedHashMap<String, Any?>,
        onAdsPoll: (Boolean) -> Unit,
    ) {
        try {
            val requestId = requestCounter.incrementAndGet()
            // runOnUiThread keeps these two tasks in order, so the container is emptied before the
            // new view is added.
            activity.runOnUiThread { adContainer.removeAllViews() }
            val adView = AdView(activity)
            // Screen density is passed as the ratio, which turns the banner height into pixels.
            activity.runOnUiThread { addAdView(adView, adContainer, activity.resources.displayMetrics.density) }

            adView.loadAd(
                buildRequest(),
                BannerLoadCallback(this, requestId, activity, placementName, extraInfo, adView, onAdsPoll, adContainer),
            )
        } catch (e: Exception) {
            // Any exception is reported to the caller as a failed poll.
            onAdsPoll(false)
            Log.e("VulcanEvent", "requestBannerDirectly Exception ${e.message}")
        }
    }

    companion object {
        @JvmStatic
        fun startPreloadingFor(loader: BannerAdLoader) {
            val preloaderId = loader.adUnitId
            val bufferSize = loader.bufferSize
            // The plain flag makes a second start a no-op.
            if (loader.preloadStarted) {
                Log.d("BannerLoader", "startPreloading SKIPPED (already started) adUnitId=$preloaderId")
                return
            }
            Log.d("BannerLoader", "startPreloading START adUnitId=$preloaderId bufferSize=$bufferSize")
            loader.preloadStartTime.set(SystemClock.elapsedRealtime())
            val preloadConfig = PreloadConfiguration(
                loader.buildRequest(),
                bufferSize,
            )
            val adCallback = BannerPreloadCallback(loader)
            BannerAdPreloader.start(preloaderId, preloadConfig, adCallback)
            // The flag is set only after start returns, so a throwing start leaves it false and a
            // later call retries.
            loader.preloadStarted = true
        }
    }
}
