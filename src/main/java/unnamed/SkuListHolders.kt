package unnamed

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import co.solvaza.library.objects.SkuInfo
import com.andexert.library.RippleView

/** SkuListAdapter's plan row (mode 0); each view is null when the row's layout lacks it. */
class SkuViewHolder(view: View) : BaseViewHolder(view) {
    val skuListItemContainer: RippleView = view.findViewById(ViewIds2.rpView)
    val captionView: TextView? = view.findViewById(ViewIds2.descriptionTextView)
    val subCaptionView: TextView? = view.findViewById(ViewIds2.skuNameTextView)
    val priceView: AppCompatTextView? = view.findViewById(ViewIds2.priceTextView)
    val iconView: AppCompatImageView? = view.findViewById(ViewIds2.icon)
    val bottomSpace: View? = view.findViewById(ViewIds2.separator)
}

/** SkuListAdapter's image-and-title row (mode 1). */
class ImageTextViewHolder(view: View) : BaseViewHolder(view) {
    val imageView: AppCompatImageView? = view.findViewById(ViewIds2.icon)
    val titleView: TextView? = view.findViewById(ViewIds2.textView)
}

/** SkuListAdapter's text row (mode 2: a store benefit). */
class TextViewHolder(view: View) : BaseViewHolder(view) {
    val textView: TextView = view.findViewById(ViewIds2.textView)
}

/** A plan row's ripple finished: the adapter's item listener gets the plan. */
class SkuClickListener(val index: Int, val adapter: ItemListAdapter<*>, val skuInfo: SkuInfo) : RippleView.OnRippleCompleteListener {
    override fun onComplete(rippleView: RippleView?) {
        adapter.itemClickListener?.invoke(skuInfo, index)
    }
}
