package unnamed

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/** A product from Play and the user's purchases of it. */
class ProductSku(val skuDetails: ProductDetails) {
    var purchases: MutableList<Purchase>? = null
    var isLocalPremium: Boolean = false
}
