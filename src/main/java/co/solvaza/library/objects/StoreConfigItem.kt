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
) {
    companion object {
        const val TYPE_STORE = "store"
        const val TYPE_DIRECT_STORE = "direct"

        @JvmStatic
        fun getStoreConfigList(json: String): List<StoreConfigItem> = StoreConfigFactory.parseStoreConfigList(json)
    }
}
