package co.solvaza.library.objects

import androidx.annotation.Keep
import unnamed.StoreConfigFactory

/**
 * One store of the remote config's store lists (android_storeConfigs_v2, ...): its name, the name
 * it is tracked under, its SKUs and its type ("direct" store or "store").
 */
@Keep
data class StoreConfigItem(
    val name: String = "",
    val trackingName: String = "",
    val items: List<String> = emptyList(),
    val type: String = "",
    val enabled: Boolean = true,
    /** The item a store highlights (PromotionMapper marks it promoted). */
    val promoted: String = "",
) {
    companion object {
        const val TYPE_STORE = "store"
        const val TYPE_DIRECT_STORE = "direct"

        @JvmStatic
        fun getStoreConfigList(json: String): List<StoreConfigItem> = StoreConfigFactory.parseStoreConfigList(json)

        @JvmStatic
        fun parseList(json: String): List<StoreConfigItem> = StoreConfigFactory.parseStoreConfigList(json)

        /** The direct store of a store list (what onboarding opens), or null. */
        @JvmStatic
        fun parse(json: String): StoreConfigItem? = StoreConfigFactory.findDirectStoreItem(json)

        @JvmStatic
        fun findDirectStoreItem(json: String): StoreConfigItem? = StoreConfigFactory.findDirectStoreItem(json)

        /**
         * The products a store shows, in the store's item order; ids Play did not return are
         * skipped. Without a store config every product is shown.
         */
        @JvmStatic
        fun filterStoreItem(storeConfig: StoreConfigItem?, skuList: ArrayList<SkuInfo>): ArrayList<SkuInfo> {
            if (storeConfig == null) return skuList
            return ArrayList(storeConfig.items.mapNotNull { id -> skuList.find { it.sku.skuDetails.productId == id } })
        }
    }
}
