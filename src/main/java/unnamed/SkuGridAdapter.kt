package unnamed

import android.view.View
import co.solvaza.lgremote.R

/** The promotion store's plans, shown in its grid; a row's tap is ClickHandler2 kind 3. */
class SkuGridAdapter : BaseItemAdapter(R.layout.view_item_ds_promotion) {
    init {
        clickEnabled = false
    }

    override fun createViewHolder(view: View): BaseViewHolder =
        SkuViewHolder3(view).also { it.itemView.setOnClickListener(ClickHandler2(3, it, this)) }
}
