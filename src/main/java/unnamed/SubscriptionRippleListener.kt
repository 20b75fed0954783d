package unnamed

import co.solvaza.library.objects.SkuInfo
import com.andexert.library.RippleView

/** A plan row of the manage screen: a held plan opens its Play subscription page, another is bought. */
class SubscriptionRippleListener(
    val subscribed: Boolean,
    val adapter: SubscriptionItemAdapter,
    val item: SkuInfo,
) : RippleView.OnRippleCompleteListener {
    override fun onComplete(rippleView: RippleView?) {
        if (subscribed) {
            adapter.activity.openSubscriptions(item.sku.skuDetails.productId)
        } else {
            adapter.itemClickListener?.invoke(item, adapter.items.indexOf(item))
        }
    }
}
