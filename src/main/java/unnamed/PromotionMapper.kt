package unnamed

import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.objects.StoreConfigItem
import kotlin.jvm.functions.Function1

/**
 * Sets promoted store config flag on each SkuInfo item.
 */
class PromotionMapper(
    val storeConfig: StoreConfigItem?,
    val kind: Int
) : Function1<SkuInfo, SkuInfo> {
    override fun invoke(item: SkuInfo): SkuInfo {
        val iapItem = item.iapItem
        when (kind) {
            // Kinds 0 and 1 read the sku without a null check, so a missing sku fails here instead
            // of leaving the item unpromoted. A missing promoted value falls back to an empty
            // string.
            0, 1 -> iapItem?.promotedStoreConfig =
                item.sku.skuDetails.productId.equals(storeConfig?.promoted ?: "", false)

            // A missing sku leaves the item not promoted
            else -> iapItem?.promotedStoreConfig =
                item.sku.let { it.skuDetails.productId.equals(storeConfig?.promoted ?: "", false) } == true
        }
        // The same instance comes back after its iap item has been updated in place.
        return item
    }
}
