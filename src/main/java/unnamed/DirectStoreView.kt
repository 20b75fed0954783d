package unnamed

import androidx.recyclerview.widget.RecyclerView
import co.solvaza.lgremote.views.settings.StoreFromSettingActivity
import co.solvaza.library.objects.SkuInfo
import com.android.billingclient.api.Purchase

/** The store view of the settings store: its list shows the store's plans; a purchase closes it. */
class DirectStoreView(
    context: StoreFromSettingActivity,
    billingManager: BillingClientManager,
    val adapter: ListStoreAdapter,
    listStoreView: RecyclerView?,
) : AbstractStoreView(context, billingManager, adapter, listStoreView) {

    override fun onPurchasesUpdated(purchaseList: List<Purchase>) {
        if (purchaseList.isNotEmpty()) activity.finish()
    }

    override fun onSkuDetailsUpdated(fullSkuDetails: ArrayList<SkuInfo>, showingSkuDetails: ArrayList<SkuInfo>) {
        adapter.setOnClick?.invoke(showingSkuDetails)
    }
}
