/*
 * Reports through the banner loader when each preload finishes or fails, tagging the message with
 * its preload id and milliseconds elapsed.
 */
package unnamed

import android.os.SystemClock
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.common.PreloadCallback

/** Logs how a banner loader's preloading went, with the time since it started. */
class BannerPreloadCallback(val loader: BannerAdLoader) : PreloadCallback {
    /**
     * Uses elapsedRealtime on both sides, so it needs the loader to store its start time from that
     * same clock.
     */
    private fun elapsed() = SystemClock.elapsedRealtime() - loader.preloadStartTime.get()

    override fun onAdPreloaded(preloadId: String) {
        loader.logEvent("banner preloaded $preloadId in ${elapsed()} ms")
    }

    override fun onAdFailedToPreload(preloadId: String, adError: LoadAdError) {
        loader.logEvent("banner preload failed $preloadId after ${elapsed()} ms: ${adError.message}")
    }
}
