/*
 * Binds list rows in one of three modes chosen at construction: mode 0 shows SKU items with price
 * and purchase state, mode 1 shows icon-and-title items, and any other mode shows plain strings.
 * The mode picks the view holder in createViewHolder and the matching casts in bindItem, so every
 * item in the list must be of the type that mode expects, or binding throws a ClassCastException.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import co.solvaza.lgremote.base.BaseDirectStore
import co.solvaza.library.objects.SkuInfo

import com.andexert.library.RippleView
import com.android.billingclient.api.Purchase

import java.util.ArrayList

class SkuListAdapter :
    ItemListAdapter<Any> {
    val mode: Int
    @JvmField val itemCount: Int
    /**
     * Starts with an empty list in mode 2 (plain text); the store argument is not used.
     */
    constructor(store: BaseDirectStore<*>, itemCount: Int)
        : super(ArrayList<Any>()) {
        this.mode = 2
        this.itemCount = itemCount
    }
    constructor(items: ArrayList<Any>, itemCount: Int, mode: Int)
        : super(items) {
        this.mode = mode
        this.itemCount = itemCount
        // Only this constructor touches clickEnabled, switching it off for every mode except 1.
        if (mode != 1) {
            this.clickEnabled = false
        }
    }
    /**
     * All three branches return itemCount, which serves as the layout resource id.
     */
    override val layoutResId: Int get() =
        when(mode) {
            0 -> itemCount
            1 -> itemCount
            else -> itemCount
        }
    override fun createViewHolder(v1: View): BaseViewHolder =
        when(mode) {
            0 -> SkuViewHolder(v1)
            1 -> ImageTextViewHolder(v1)
            else -> TextViewHolder(v1)
        }
    override fun bindItem(baseViewHolder: BaseViewHolder, index: Int, v1: Any?) {
        when (mode) {
            0 -> {
                val vh = baseViewHolder as SkuViewHolder
                val a = v1 as SkuInfo

                val itemView: View = vh.itemView
                val skuListItemContainer: RippleView = vh.skuListItemContainer
                val captionView: TextView? = vh.captionView
                val subCaptionView: TextView? = vh.subCaptionView
                val priceView: AppCompatTextView? = vh.priceView
                val context: Context = itemView.context

                val iconView: AppCompatImageView? = vh.iconView
                iconView?.setBackgroundResource(a.icon)
                subCaptionView?.text = a.displayName
                captionView?.text = a.moreDescription

                val bottomSpace = vh.bottomSpace
                if (bottomSpace != null) {
                    // The last row hides its spacer: with 5 items, index 4 gives size 5 == 4 + 1,
                    // so the spacer becomes INVISIBLE and disabled; INVISIBLE still keeps its
                    // space in the layout.
                    val isLastItem: Boolean = listItem.size == index + 1
                    if (isLastItem) {
                        bottomSpace.visibility = View.INVISIBLE
                        bottomSpace.isEnabled = false
                    } else {
                        bottomSpace.visibility = View.VISIBLE
                        bottomSpace.isEnabled = true
                    }
                }

                vh.itemView.context.resources

                // Only auto-renewing purchases count here; a null purchases list leaves
                // subscribeItems null, which isNullOrEmpty treats as none.
                val subscribeItems = a.sku.purchases?.filter {
                    (it as Purchase).isAutoRenewing
                }
                // A row with an active subscription, or any row while pending is set, is drawn in
                // dark gray with a transparent price background.
                if (!subscribeItems.isNullOrEmpty() || this.pending) {
                    subCaptionView?.setTextColor(DebugLogger.getColor(context, Colors.gray_dark))
                    captionView?.setTextColor(DebugLogger.getColor(context, Colors.gray_dark))
                    priceView?.setTextColor(DebugLogger.getColor(context, Colors.gray_dark))
                    priceView?.setBackgroundResource(Colors.transparent)
                    skuListItemContainer.setOnRippleCompleteListener(null)
                } else {
                    subCaptionView?.setTextColor(DebugLogger.getColor(context, Colors.main_color_white))
                    captionView?.setTextColor(DebugLogger.getColor(context, Colors.main_color_white))
                    priceView?.setTextColor(DebugLogger.getColor(context, Colors.red))
                    priceView?.setBackgroundResource(Drawables.price_background)
                }
                // This runs after both branches, so every SKU row ends up with a listener holding
                // its index and item.
                skuListItemContainer.setOnRippleCompleteListener(SkuClickListener(index, this, a))

                // Unlike the check above, any purchase counts here: the price slot then shows the
                // name from state(), or an empty string when that is null, instead of the
                // formatted price.
                val orderFound = !(a.sku.purchases as Collection<*>?).isNullOrEmpty()
                if (priceView != null) {
                    if (orderFound) {
                        val skuDetail = a.sku.state()
                        priceView.text = skuDetail?.name ?: ""
                    } else priceView.text = a.formattedPrice
                }
            }
            1 -> {
                val el = baseViewHolder as ImageTextViewHolder
                val a = v1 as ImageTextItem
                val imageView = el.imageView
                if (imageView != null) {
                    imageView.setImageResource(a.icon)
                }

                val title = el.titleView
                if (title != null) {
                    title.text = a.name
                }
            }
            else -> {
                val l = baseViewHolder as TextViewHolder
                val a = v1 as String
                l.textView.text = a
            }
        }
    }
}
