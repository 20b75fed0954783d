package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.lgremote.views.directstore.blackfriday.DirectStoreBlackFridayActivity
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.StoreConfigItem

/**
 * The Black Friday store's plans: the store config's items (configKey) as the billing manager
 * lists them, in the adapter; a purchase closes the store (DirectStoreSkuCallback holds both
 * observers' bodies). A plan tap selects the plan; the offer button buys it through Play.
 */
class DirectStoreViewModel(
    val activity: DirectStoreBlackFridayActivity,
    val adapter: DirectStoreAdapter,
    val billing: BillingClientManager,
    val recyclerView: RecyclerView,
    val extraInfo: Map<String, Any>,
    val configKey: String,
) {
    val storeType = StoreConfigItem.TYPE_DIRECT_STORE
    val useDirectStoreConfig = true
    val iapItems: List<IAPItem> = IAPItemCompanion.getConfigList(RemoteConfigKeys.iapItemConfigs.second as String).filterNotNull()

    fun init() {
        recyclerView.layoutManager = recyclerView.layoutManager ?: LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        val buy = { skuInfo: co.solvaza.library.objects.SkuInfo ->
            billing.launchPurchase(activity, skuInfo.sku.skuDetails, storeType, extraInfo)
        }
        adapter.setOnPurchase(buy)
        billing.purchaseUpdates.observe(activity) { DirectStoreSkuCallback(this, 0).invoke(it) }
        billing.skuDetailsUpdates.observe(activity) { plans -> DirectStoreSkuCallback(this, 1).invoke(plans.map { it.sku }) }
    }
}
