/*
 * Routes a billing callback result to a BaseDsCompatActivity. One path casts the result to a list
 * and passes it to r0. The other pairs each ProductSku with its IAPItem config as a SkuInfo. It
 * then combines purchased product ids with the store items, maps and selects them through
 * SkuInfoMapper and StoreItemSelector, and hands both lists to s0.
 */
package unnamed

import co.solvaza.library.dscompose.BaseDsCompatActivity
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.objects.StoreConfigItem

import com.android.billingclient.api.Purchase

// Mode 0 hands purchases to the activity, any other mode builds the sku lists for it.
class PurchaseResultHandler(
    val activity: BaseDsCompatActivity,
    val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val purchases = result as List<Any>
                activity.r0(purchases)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val skuList = result as List<ProductSku>?
                skuList?.let { skus ->
                    val iapConfigs = IAPItem.a(activity.q0())
                    val storeType = StoreConfigItem.TYPE_DIRECT_STORE
                    val storeItemByType: StoreConfigItem? =
                        when (storeType) {
                            StoreConfigItem.TYPE_DIRECT_STORE -> StoreConfigItem.a(activity.p0())
                            StoreConfigItem.TYPE_STORE -> StoreConfigItem.c(activity.p0())
                            else -> StoreConfigItem.b(activity.p0(), StoreConfigItem.TYPE_DIRECT_STORE)
                        }
                    val skuInfos =
                        skus.map {
                            val iapItem =
                                iapConfigs.find { item -> item.item == it.skuDetails.productId }
                            SkuInfo(it, iapItem)
                        }
                    @Suppress("UNCHECKED_CAST")
                    val purchases = activity.n0().v.d() as List<Purchase?>? ?: listOf()
                    // Each purchase contributes its first product id, or null when the purchase is
                    // null or its product list is null or empty, so there is one entry per
                    // purchase.
                    val purchasedSkus = purchases.map { it?.products?.takeIf { it.isNotEmpty() }?.first() }
                    val newSkus: ArrayList<SkuInfo> =
                        SequenceHelpers.toArrayList(
                            SequenceHelpers.refineWith(
                                SequenceHelpers.mapWith(
                                    SequenceHelpers.normalize(
                                        SequenceHelpers.combine(
                                            purchasedSkus,
                                            (storeItemByType?.items ?: emptyList()).asSequence(),
                                        ),
                                    ),
                                    SkuInfoMapper(4, skuInfos),
                                ),
                                StoreItemSelector(storeItemByType, 1),
                            ),
                        )
                    // When more than one inapp SKU is present, only the first inapp SKU with no
                    // purchases is removed. For example, three inapp entries, two of them
                    // unpurchased, leave two.
                    if (newSkus.count { it.sku?.skuDetails?.productType == "inapp" } > 1) {
                        newSkus.firstOrNull {
                            it.sku?.skuDetails?.productType == "inapp" && it.sku!!.purchases.isNullOrEmpty()
                        }?.let {
                            newSkus.remove(it)
                        }
                    }
                    // s0 gets every mapped SkuInfo plus the filtered list.
                    activity.s0(
                        skuInfos,
                        newSkus
                    )
                }
            }
        }
    }
}
