/*
 * Builds the price line for a discounted subscription row. The adapter supplies the layout and
 * creates a DiscountViewHolder, and bindSkuItem writes styled text into that holder's TextView.
 * The text shows a doubled price in strikethrough, then the real price with its billing period,
 * and passes the period to createBoldSpannable.
 */
package unnamed

import android.text.Spannable
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.solvaza.library.objects.SkuInfo

class BlackFridayItemFactory: SkuInfoAdapter() {

    @JvmField
    var value: Int = 0

    fun isFullWidth() = false

    override val layoutResId: Int
        get() = LayoutIds.view_item_ds_black_friday

    override fun createViewHolder(view: View): BaseViewHolder = DiscountViewHolder(view)

    override fun bindSkuItem(
        holder: BaseViewHolder,
        pos: Int,
        item: SkuInfo,
        price: String?,
        subscriptionPeriod: String?,
        displayName: String?,
        description: String,
        isSelected: Boolean,
        badge: String?,
        isBestValue: Boolean,
        isProductVisible: Boolean,
        isCurrentProductLess: Boolean
    ) {
        val viewHolder = holder as DiscountViewHolder
        DebugLogger.logWithTag("onBindView: ${item.sku.skuDetails.productId}", "DS")

        // The period comes from substrings of the product id, checked in order: "weekly", then
        // "monthly", then "year". An id matching none of these leaves a bare slash, for example
        // "$4.99/".
        val period = "${price}/${
            item.sku.skuDetails.productId.run {
                when {
                    contains("weekly") -> "week"
                    contains("monthly") -> "month"
                    contains("year") -> "year"
                    else -> ""
                }
            }
        }"
        // The list price is twice the SKU's price value, turned into a string. That string is what
        // gets the strikethrough.
        val priceVal = (ProductJsonEncoder.run { item.sku.skuDetails.getPriceValue() } * 2).toString()
        val text = "Only $priceVal $period.\nCancel anytime"
        viewHolder.priceTextView?.apply {
            val ssb = createBoldSpannable(
                ContextCompat.getColor(
                    this.context,
                    ColorIds.white
                ), text, period
            )
            // The text always starts with "Only ", so the first match of priceVal is at index 5. A
            // later repeat inside the period string is never struck through.
            val startIndex = text.indexOf(priceVal)
            val endIndex = startIndex + priceVal.length
            ssb.setSpan(
                StrikethroughSpan(),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            this.text = ssb
        }
    }
}

/** The Black Friday plan row: its price line. */
class DiscountViewHolder(view: View) : BaseViewHolder(view) {
    /**
     * If the layout has no priceTextView, this falls back to skuNameTextView. It stays null when
     * neither view exists, and then binding sets no text.
     */
    val priceTextView: TextView? = view.findViewById(ViewIds2.priceTextView) ?: view.findViewById(ViewIds2.skuNameTextView)
}
