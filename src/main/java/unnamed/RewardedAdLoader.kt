package unnamed

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdPreloader
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/** The streak screen and [RewardedShowTask] name the rewarded loader so; SwitchLambda3 calls it a holder. */
typealias RewardedLoader = RewardedAdLoader
typealias RewardedAdHolder = RewardedAdLoader

/**
 * Every entry point hands a task object to PredictionEventLogger under a label. setEnabled only
 * changes the flag, and isAdShowing is always false.
 */
class RewardedAdLoader(
    val adUnitId: String,
    val loadLimit: Int,
    @JvmField var enabled: Boolean
) : AdLoader2() {
    val adRef = AtomicReference<Any?>(null)
    val loading = AtomicBoolean(false)

    /** The preloader was started for [adUnitId] (an ad is polled only then). */
    @Volatile
    var isStarted = false

    override fun isAdAvailable(): Boolean {
        return PredictionEventLogger.runSafelyForResult("isAdAvailable reward", RewardedAvailabilityCheck(this)) as Boolean
    }

    override fun startPreloading() {
        PredictionEventLogger.runSafely("startPreloading reward") { isStarted = RewardedAdPreloader.start(adUnitId) }
    }

    override fun stopPreloading() {
        PredictionEventLogger.runSafely("stopPreloading reward") {
            RewardedAdPreloader.stop(adUnitId)
            isStarted = false
        }
    }

    override fun destroy() {
        PredictionEventLogger.runSafely("destroyInstanceAds RewardedLoader") { (adRef.getAndSet(null) as RewardedAd?)?.destroy() }
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun isAdShowing(): Boolean = false

    /** A rewarded ad is shown full screen, never collapsed, and holds no container's view. */
    override fun supportsCollapsible(): Boolean = false

    override fun release() {}
}
