package unnamed

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdPreloader

class RewardedAvailabilityCheck(private val owner: RewardedAdHolder) : () -> Boolean{
    /**
     * Rechecked on every call, so the answer follows the current value of owner.adUnitId.
     */
    override fun invoke(): Boolean = RewardedAdPreloader.isAdAvailable(owner.adUnitId)
}
