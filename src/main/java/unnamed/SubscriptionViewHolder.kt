/*
 * Looks up a list row's seven views once, when the holder is built, so binding code can reuse them
 * without calling findViewById again. Every field is nullable because findViewById returns null
 * when the layout lacks that id.
 */
package unnamed

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.andexert.library.RippleView

class SubscriptionViewHolder(view: View) : BaseViewHolder(view) {
    val container: View? = view.findViewById(ViewIds2.item_subs_view)
    val rippleView: RippleView? = view.findViewById(ViewIds2.rippleViewSubs)
    val iconView: AppCompatImageView? = view.findViewById(ViewIds2.skuIcon)
    val titleView: AppCompatTextView? = view.findViewById(ViewIds2.skuTextView)
    val cancelHintView: AppCompatTextView? = view.findViewById(ViewIds2.clickToCancel)
    val priceView: AppCompatTextView? = view.findViewById(ViewIds2.priceTextView)
    val descriptionView: AppCompatTextView? = view.findViewById(ViewIds2.descriptionTextView)
}
