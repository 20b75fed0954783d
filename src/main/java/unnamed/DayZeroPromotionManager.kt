package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The day-zero promotion (remote config dayZeroPromotion): its countdown starts when the promotion
 * screen is first shown and runs countdownDuration ms. While it runs, for a user without premium,
 * promotionState is true and promotionLiveData holds its end; otherwise false and null. While it
 * runs, remainingTime gives the ms left once a second, and 0 when it ends.
 */
class DayZeroPromotionManager(
    private val appPref: AppPrefsStore,
    private val billingClientManager: BillingClientManager,
) {
    /** The running promotion: when it ends. */
    data class PromotionInfo(val endTimeMillis: Long)

    private val _promotionLiveData = MutableLiveData<PromotionInfo?>()
    val promotionLiveData: LiveData<PromotionInfo?> = _promotionLiveData

    private val _promotionState = MutableLiveData<Boolean>()
    val promotionState: LiveData<Boolean> = _promotionState

    private val _remainingTime = MutableLiveData<Long>()
    val remainingTime: LiveData<Long> = _remainingTime

    private val handler = Handler(Looper.getMainLooper())

    /** Gives the time left on each whole second of it; at the end, 0, and the promotion is over. */
    private val countdown = object : Runnable {
        override fun run() {
            val end = promotionLiveData.value?.endTimeMillis ?: return
            val left = end - System.currentTimeMillis()
            if (left > 0) {
                _remainingTime.value = left
                handler.postDelayed(this, (left - 1) % 1000 + 1)
            } else {
                _remainingTime.value = 0L
                checkPromotion()
            }
        }
    }

    /** Records the start of the countdown the first time the promotion is shown. */
    fun markPromotionShown() {
        if (appPref.getDayZeroPromotionStartTime() == 0L) {
            appPref.putLong(System.currentTimeMillis(), appPref.dayZeroPromotionStartTimeKey)
        }
        checkPromotion()
    }

    fun checkPromotion() {
        val promotion = RemoteConfigKeys.getDayZeroPromotion()
        val start = appPref.getDayZeroPromotionStartTime()
        val end = start + promotion.countdownDuration
        val running = promotion.enabled && start != 0L && System.currentTimeMillis() < end &&
            !billingClientManager.isPremium && !RemoteConfigKeys.isTier3CountryMode()
        _promotionLiveData.value = if (running) PromotionInfo(end) else null
        _promotionState.value = running
        handler.removeCallbacks(countdown)
        if (running) countdown.run()
    }

    /** The floating promotion button: runs onClaim while the promotion still runs. */
    fun claim(activity: Activity, onClaim: () -> Unit) {
        checkPromotion()
        if (promotionState.value == true && !activity.isFinishing) onClaim()
    }
}
