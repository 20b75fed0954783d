package unnamed

import android.view.View
import co.solvaza.lgremote.R
import co.solvaza.library.objects.SkuInfo

/**
 * The settings store's plan list; setOnClick gets the listed plans each time they change. A row's
 * tap is ClickHandler2 kind 13.
 */
class ListStoreAdapter : BaseItemAdapter(R.layout.item_store_view) {
    var disableHeader = true
    var setOnClick: ((List<SkuInfo>) -> Unit)? = null

    init {
        clickEnabled = false
    }

    override fun createViewHolder(view: View): BaseViewHolder =
        SkuCardViewHolder(view).also { it.itemView.setOnClickListener(ClickHandler2(13, it, this)) }
}
