package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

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

    override fun isAdAvailable(): Boolean {
        return PredictionEventLogger.runSafelyForResult("isAdAvailable reward", RewardedAvailabilityCheck(this)) as Boolean
    }

    override fun startPreloading() {
        PredictionEventLogger.runSafely("startPreloading reward", StartPreloadingTask(this))
    }

    override fun stopPreloading() {
        PredictionEventLogger.runSafely("stopPreloading reward", StopPreloadingTask(this))
    }

    override fun destroy() {
        PredictionEventLogger.runSafely("destroyInstanceAds RewardedLoader", SwitchLambda3(this, 26))
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun isAdShowing(): Boolean = false
}
