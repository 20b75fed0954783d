package unnamed

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import co.solvaza.lgremote.R
import co.solvaza.library.objects.SkuInfo
import com.android.billingclient.api.ProductDetails

/**
 * A store's list of plans (SkuInfo rows): each row shows the plan's name, description and price
 * where its layout has those views, marks the promoted plan, and a tap goes to the store's
 * purchase listener.
 */
abstract class BaseItemAdapter(@LayoutRes private val rowLayout: Int = R.layout.view_item_ds) : ItemListAdapter<SkuInfo>(ArrayList()) {

    /** Set when the user owns a lifetime plan (DirectStoreSkuCallback). */
    var isPurchased = false

    override val layoutResId: Int
        get() = rowLayout

    fun setOnClickListener(listener: DirectStoreListener) {
        itemClickListener = { item, position ->
            onItemClicked(item as SkuInfo)
            listener.onItemClick(item.sku.skuDetails, position)
        }
    }

    /** A plan was tapped, before its purchase starts. */
    open fun onItemClicked(skuInfo: SkuInfo) {}

    val skuItems: List<SkuInfo>
        get() = listItem

    override fun createViewHolder(view: View): BaseViewHolder = SkuRowHolder(view)

    override fun bindItem(holder: BaseViewHolder, position: Int, item: Any?) {
        val skuInfo = item as SkuInfo
        val row = holder as SkuRowHolder
        row.nameView?.text = skuInfo.displayName
        row.descriptionView?.text = skuInfo.moreDescription.orEmpty()
        row.priceView?.text = skuInfo.formattedPrice
        row.bestOfferView?.visibility = if (skuInfo.isPromoted) View.VISIBLE else View.GONE
    }

    /** The views a plan row may have; each is null when the row's layout lacks it. */
    class SkuRowHolder(view: View) : BaseViewHolder(view) {
        val nameView: TextView? = view.findViewById(ViewIds2.skuNameTextView) ?: view.findViewById(ViewIds2.skuTextView)
        val descriptionView: TextView? = view.findViewById(ViewIds2.descriptionTextView)
        val priceView: TextView? = view.findViewById(ViewIds2.priceTextView)
        val bestOfferView: View? = view.findViewById(ViewIds2.layoutBestOffer)
    }
}

/** A tap on a plan: the product to buy and its row. */
interface DirectStoreListener {
    fun onItemClick(sku: ProductDetails, position: Int)
}
