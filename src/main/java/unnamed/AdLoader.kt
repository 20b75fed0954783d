package unnamed

import android.util.Log
import java.util.concurrent.atomic.AtomicLong

/** The rewarded loader's base, under the name it extends. */
typealias AdLoader2 = AdLoader

/**
 * One placement's ad loader in the ads manager ([BannerAdLoader], [RewardedAdLoader]): on or off, preloading, whether
 * an ad is ready, and the release of the ad it shows.
 */
abstract class AdLoader : ViewReleaser {
    /** When preloading last started (elapsed realtime), for the preload callback's log. */
    val preloadStartTime = AtomicLong(0)

    /** The ad network that served the last ad; null until one did. */
    @Volatile
    var networkName: String? = null

    abstract fun setEnabled(enable: Boolean)

    abstract fun isAdAvailable(): Boolean

    abstract fun supportsCollapsible(): Boolean

    abstract fun startPreloading()

    abstract fun stopPreloading()

    abstract fun destroy()

    /** A full-screen ad of this loader is on screen. */
    open fun isAdShowing(): Boolean = false

    fun logEvent(message: String) {
        Log.i("VulcanEvent", message)
    }
}
