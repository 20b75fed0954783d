package unnamed

import co.solvaza.lgremote.R
import co.solvaza.library.objects.SkuInfo

/**
 * A store's plans where a tap selects a plan and a separate button buys the selected one
 * (purchaseSelected); selectedIndex -1 means none is selected.
 */
class DirectStoreAdapter(val eventTrackingManager: EventSink) : BaseItemAdapter(R.layout.view_item_ds) {
    var selectedIndex = -1
    private var onPurchase: ((SkuInfo) -> Unit)? = null

    override fun onItemClicked(skuInfo: SkuInfo) {
        selectedIndex = skuItems.indexOf(skuInfo)
        notifyDataSetChanged()
    }

    /** What the offer button buys: the selected plan through the store's purchase path. */
    fun setOnPurchase(action: (SkuInfo) -> Unit) {
        onPurchase = action
    }

    fun purchaseSelected() {
        skuItems.getOrNull(selectedIndex)?.let { onPurchase?.invoke(it) }
    }
}
