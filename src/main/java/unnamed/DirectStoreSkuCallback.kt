/*
 * Updates the direct-store screen from one of two kinds of update, chosen by id. With id 0 it
 * reads a purchase list: it marks the adapter as purchased when a lifetime item was bought, and
 * closes the screen after any purchase. With any other id it reads product details. It joins the
 * configured product ids with the ids of purchased products and keeps the matching products. It
 * then fills the adapter with them and builds the subscription terms text.
 */
package unnamed

import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.objects.StoreConfigItem

import com.android.billingclient.api.Purchase

class DirectStoreSkuCallback(val viewModel: DirectStoreViewModel, id: Int) :
    Function1<Any?, Unit> {

    /**
     * Chooses the branch in invoke: 0 expects a list of Purchase, and every other value expects a
     * list of ProductSku.
     */
    val id: Int

    init {
        this.id = id
    }

    override operator fun invoke(update: Any?) {
        when (id) {
            0 -> {
                val purchases = update as List<Purchase>
                var hasSubscription = false
                val viewModel = viewModel
                val purchase: Purchase?
                run {
                    // A purchase counts only if one of its products equals an iapItem marked
                    // lifetime, so a subscription-only purchase leaves isPurchased false.
                    purchase = purchases.firstOrNull { purchase ->
                        viewModel.iapItems.any { item ->
                            item.item in purchase.products && item.isLifetime()
                        }
                    }
                }
                if (purchase != null) {
                    hasSubscription = true
                }
                viewModel.adapter.isPurchased = hasSubscription
                viewModel.adapter.notifyDataSetChanged()
                val activity = viewModel.activity
                // Any purchase at all, lifetime or not, turns off the direct-store discount flag
                // and finishes the activity.
                if (purchases.isNotEmpty()) {
                    activity.appManager.showDsDiscount = false
                    activity.finish()
                }
            }
            else -> {
                val skuDetails = update as List<ProductSku>
                val info: StoreConfigItem?
                val itemType = viewModel.storeType
                val skuInfoList = viewModel.configKey
                // TYPE_DIRECT_STORE uses the direct-store lookup only when useDirectStoreConfig is
                // set, and the plain store lookup otherwise. Any type other than the two constants
                // is looked up by type.
                info = if (itemType == StoreConfigItem.TYPE_DIRECT_STORE) {
                    if (viewModel.useDirectStoreConfig) {
                        StoreConfigFactory.findDirectStoreItem(skuInfoList)
                    } else {
                        StoreConfigFactory.findStoreItem(skuInfoList)
                    }
                } else if (itemType == StoreConfigItem.TYPE_STORE) {
                    StoreConfigFactory.findStoreItem(skuInfoList)
                } else {
                    StoreConfigFactory.findStoreItemByType(skuInfoList, itemType)
                }
                val listSkuInfo =
                    skuDetails.map { SkuInfo(it, viewModel.iapItems.firstOrNull { s -> s.item == it.skuDetails.productId }) }
                // Configured ids come first, then the first product of each purchase update. A
                // purchase with no products adds null. distinct keeps the first occurrence, so the
                // order follows the config.
                val listValidProductId =
                    info?.items.orEmpty().plus(
                        viewModel.billing.purchaseUpdates.value.orEmpty()
                            .map { p -> if (p.products.isNotEmpty()) p.products[0] else null }).distinct()
                // Ids with no matching product are dropped, and the result keeps the id order.
                val listPurchaseProduct = listValidProductId.mapNotNull { productId ->
                    listSkuInfo.find { si -> si.sku.skuDetails.productId == productId }
                }
                val other = listPurchaseProduct.toMutableList()
                val countInAppProduct = listPurchaseProduct.count { it.sku.skuDetails.productType == "inapp" }
                // With two or more in-app products, the first one without offers is removed. For
                // example, [subs, inapp A with no offers, inapp B] becomes [subs, inapp B]. A
                // single in-app product is always kept.
                if (countInAppProduct > 1) {
                    val consumable =
                        listPurchaseProduct.find { it.sku.skuDetails.productType == "inapp" && it.sku.offers.isNullOrEmpty() }
                    if (consumable != null) {
                        other.remove(consumable)
                    }
                }

                other.forEach {
                    DebugLogger.logWithTag(
                        "directStoreConfig: ${it.sku.skuDetails.productId}", "DS"
                    )
                }

                viewModel.adapter.updateItems(other)
                val activity = viewModel.activity
                val list = other.filter { it.sku.skuDetails.productType == "subs" }

                // The first remaining in-app product is passed with the subscriptions to build the
                // terms text.
                val lifeTimeSku = other.find { it.sku.skuDetails.productType == "inapp" }

                val tv = activity.binding.txtTermContent
                tv.text = RemoteConfigKeys.buildSubscriptionTerms(list, lifeTimeSku, tv.context)
            }
        }
    }
}
