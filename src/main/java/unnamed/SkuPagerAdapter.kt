package unnamed

import android.view.View
import co.solvaza.lgremote.R

/** The streak store's plans; a row's tap is ClickHandler2 kind 4. */
class SkuPagerAdapter : BaseItemAdapter(R.layout.view_item_ds_promotion) {
    init {
        clickEnabled = false
    }

    override fun createViewHolder(view: View): BaseViewHolder =
        SkuViewHolder3(view).also { it.itemView.setOnClickListener(ClickHandler2(4, it, this)) }
}
