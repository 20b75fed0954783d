package unnamed

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/** A product from Play and the user's purchases of it. */
class ProductSku(val skuDetails: ProductDetails) {
    var purchases: MutableList<Purchase>? = null
    var isLocalPremium: Boolean = false

    /** The product's subscription offers (none for a one-time product). */
    val offers: List<ProductDetails.SubscriptionOfferDetails>?
        get() = skuDetails.subscriptionOfferDetails

    /** A one-time product shows its details like a plan with offers. */
    val showDetail: Boolean
        get() = skuDetails.oneTimePurchaseOfferDetails != null

    /** Purchased, Subscribed or Cancelled after the first purchase; null when not bought. */
    fun state(): SkuType? = AugmentedSkuDetails(skuDetails, purchases, isLocalPremium).purchaseState
}
