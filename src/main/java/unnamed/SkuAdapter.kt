package unnamed

import android.view.View
import co.solvaza.lgremote.R

/** The April store's plan list; a row's tap is ClickHandler2 kind 0. */
class SkuAdapter : BaseItemAdapter(R.layout.view_item_ds_april) {
    init {
        clickEnabled = false
    }

    override fun createViewHolder(view: View): BaseViewHolder =
        CategoryViewHolder(view).also { it.itemView.setOnClickListener(ClickHandler2(0, it, this)) }
}
