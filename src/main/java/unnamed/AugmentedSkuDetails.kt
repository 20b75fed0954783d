/*
 * Pairs a billing product's details with its purchases and a local premium flag, and derives a
 * purchase status from the first purchase alone.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

data class AugmentedSkuDetails(
    val skuDetails: ProductDetails,
    var purchases: List<Purchase>?,
    var localPremium: Boolean = false) {
    val purchaseState: SkuType?
        get() {
            val firstPurchaseState = purchases?.getOrNull(0)
            // Null when purchases is null or empty. Later purchases are ignored. One-time products
            // map to Purchased, and subscriptions map to Subscribed or Cancelled by
            // isAutoRenewing.
            return if (firstPurchaseState != null) {
                if (skuDetails.productType == BillingClient.ProductType.INAPP)
                    SkuType.Purchased
                else {
                    if (firstPurchaseState.isAutoRenewing)
                        SkuType.Subscribed
                    else
                        SkuType.Cancelled
                }
            } else {
                null
            }
        }

}
