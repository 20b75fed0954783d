package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * The premium state and the promotion state as one pair, renewed when either changes; a half is
 * null until its source has a value.
 */
class CombinedLiveData(val kind: Int) : MediatorLiveData<Pair<Boolean?, Boolean?>>()

/** A new purchase state, paired with the promotion's current one. */
class PurchaseSourceObserver(
    val combined: CombinedLiveData,
    val promotion: LiveData<Boolean>,
    val kind: Int,
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        combined.value = value to promotion.value
    }
}

/** A new promotion state, paired with the purchase's current one. */
class PromotionSourceObserver(
    val combined: CombinedLiveData,
    val purchase: LiveData<Boolean>,
    val kind: Int,
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        combined.value = purchase.value to value
    }
}
