package unnamed

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The day-zero promotion (remote config dayZeroPromotion): its countdown starts when the promotion
 * screen is first shown and runs countdownDuration ms. While it runs, for a user without premium,
 * promotionState is true and promotionLiveData holds its end; otherwise false and null.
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
    }

    /** The floating promotion button: runs onClaim while the promotion still runs. */
    fun claim(activity: Activity, onClaim: () -> Unit) {
        checkPromotion()
        if (promotionState.value == true && !activity.isFinishing) onClaim()
    }
}
