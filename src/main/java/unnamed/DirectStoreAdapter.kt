package unnamed

import android.view.View
import co.solvaza.lgremote.R
import co.solvaza.library.objects.SkuInfo

/**
 * A store's plans where a tap selects a plan (ClickHandler2 kind 2) and a separate button buys the
 * selected one (purchaseSelected); selectedPosition -1 means none is selected.
 */
class DirectStoreAdapter(val eventTrackingManager: EventSink) : BaseItemAdapter(R.layout.view_item_ds) {
    private var onPurchase: ((SkuInfo) -> Unit)? = null

    init {
        clickEnabled = false
    }

    override fun createViewHolder(view: View): BaseViewHolder =
        CategoryViewHolder(view).also { it.itemView.setOnClickListener(ClickHandler2(2, it, this)) }

    /** What the offer button buys: the selected plan through the store's purchase path. */
    fun setOnPurchase(action: (SkuInfo) -> Unit) {
        onPurchase = action
    }

    fun purchaseSelected() {
        items.getOrNull(selectedPosition)?.let { onPurchase?.invoke(it) }
    }
}
