package unnamed

import android.util.Log
import java.util.concurrent.atomic.AtomicLong

/**
 * One placement's ad loader in the ads manager ([BannerAdLoader]): on or off, preloading, whether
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

    fun logEvent(message: String) {
        Log.i("VulcanEvent", message)
    }
}
