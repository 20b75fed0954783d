package unnamed

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import co.solvaza.lgremote.R
import co.solvaza.library.objects.SkuInfo
import com.android.billingclient.api.ProductDetails

/**
 * A store's list of plans (SkuInfo rows): each row shows the plan's name, description and price
 * where its layout has those views, marks the promoted plan and the selected one, and a tap
 * (onItemClick) goes to the store's purchase listener.
 */
abstract class BaseItemAdapter(@LayoutRes private val rowLayout: Int = R.layout.view_item_ds) : ItemListAdapter<SkuInfo>(ArrayList()) {

    /** Set when the user owns a lifetime plan (DirectStoreSkuCallback). */
    var isPurchased = false

    override val layoutResId: Int
        get() = rowLayout

    /** The plan row shown as selected; -1 while none is. */
    var selectedPosition = -1

    /** The app's event sink (the tracker the Application is injected with); plan taps are posted to it. */
    val eventBus: AnalyticsTracker
        get() = AnalyticsTracker.instance!!

    fun setOnClickListener(listener: DirectStoreListener) {
        onItemClick = { position, item -> listener.onItemClick(item.sku.skuDetails, position) }
    }

    val items: List<SkuInfo>
        get() = listItem

    override fun createViewHolder(view: View): BaseViewHolder = SkuRowHolder(view)

    override fun bindItem(holder: BaseViewHolder, position: Int, item: Any?) {
        val skuInfo = item as SkuInfo
        val row = holder as SkuRowHolder
        row.nameView?.text = skuInfo.displayName
        row.descriptionView?.text = skuInfo.moreDescription.orEmpty()
        row.priceView?.text = skuInfo.formattedPrice
        row.bestOfferView?.visibility = if (skuInfo.isPromoted) View.VISIBLE else View.GONE
        row.itemView.isSelected = position == selectedPosition
    }

    /** The views a plan row may have; each is null when the row's layout lacks it. */
    open class SkuRowHolder(view: View) : BaseViewHolder(view) {
        val nameView: TextView? = view.findViewById(ViewIds2.skuNameTextView) ?: view.findViewById(ViewIds2.skuTextView)
        val descriptionView: TextView? = view.findViewById(ViewIds2.descriptionTextView)
        val priceView: TextView? = view.findViewById(ViewIds2.priceTextView)
        val bestOfferView: View? = view.findViewById(ViewIds2.layoutBestOffer)
    }
}

/** The plan rows that ClickHandler2 kinds 0 and 2 tap (SkuAdapter, DirectStoreAdapter). */
class CategoryViewHolder(view: View) : BaseItemAdapter.SkuRowHolder(view)

/** The plan rows that ClickHandler2 kinds 3 and 4 tap (SkuGridAdapter, SkuPagerAdapter). */
class SkuViewHolder3(view: View) : BaseItemAdapter.SkuRowHolder(view)

/** The plan rows that ClickHandler2 kind 13 taps (ListStoreAdapter). */
class SkuCardViewHolder(view: View) : BaseItemAdapter.SkuRowHolder(view)

/** A tap on a plan: the product to buy and its row. */
interface DirectStoreListener {
    fun onItemClick(sku: ProductDetails, position: Int)
}
