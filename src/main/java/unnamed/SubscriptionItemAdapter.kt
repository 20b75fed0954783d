package unnamed

import android.view.View
import co.solvaza.lgremote.views.settings.managesubcription.ManageSubscriptionActivity
import androidx.core.content.ContextCompat
import co.solvaza.lgremote.R
import co.solvaza.library.objects.SkuInfo

/**
 * Turns off the base adapter's click handling; taps are handled by the ripple listener set in
 * bindSkuItem.
 */
class SubscriptionItemAdapter(val activity: ManageSubscriptionActivity) : SkuInfoAdapter() {

    init {
        clickEnabled = false
    }

    override val layoutResId: Int
        get() = R.layout.item_store_subscription

    override fun createViewHolder(view: View): BaseViewHolder {
        return SubscriptionViewHolder(view)
    }

    override fun bindSkuItem(
        holder: BaseViewHolder,
        position: Int,
        item: SkuInfo,
        price: String?,
        subscriptionPeriod: String?,
        displayName: String?,
        description: String,
        isFree: Boolean,
        discount: String?,
        hasDiscount: Boolean,
        isLifetime: Boolean,
        isEnable: Boolean
    ) {
        // The cast assumes every holder came from createViewHolder, which always builds a
        // SubscriptionViewHolder.
        val viewHolder = holder as SubscriptionViewHolder
        val bg = viewHolder.container
        val rippleView = viewHolder.rippleView
        val imageView = viewHolder.iconView
        val titleView = viewHolder.titleView
        val hintView = viewHolder.cancelHintView
        val priceView = viewHolder.priceView
        val descriptionView = viewHolder.descriptionView
        titleView?.text = displayName
        descriptionView?.text = description
        // The price text comes from the product's sku data, not from the formatted price argument.
        priceView?.text = ProductJsonEncoder.run { item.sku.skuDetails.getFormattedPrice() }
        val context = bg?.context
        // The plan the user holds gets the enabled background, diamond icon and dark text, shows
        // the cancel hint and hides the price; otherwise the default look with white text shows
        // the price and hides the hint. Both branches set every view so a recycled row keeps
        // nothing from its previous item.
        val subscribed = !item.sku.purchases.isNullOrEmpty()
        if (subscribed) {
            bg?.setBackgroundResource(R.drawable.bg_item_subs_enable)
            imageView?.setImageResource(R.drawable.ic_diamond_enable)
            context?.let {
                val color = ContextCompat.getColor(it, R.color.c_413E51)
                titleView?.setTextColor(color)
                descriptionView?.setTextColor(
                    ContextCompat.getColor(it, R.color.item_title_description)
                )
            }
            hintView?.visibility = View.VISIBLE
            priceView?.visibility = View.GONE
        } else {
            bg?.setBackgroundResource(R.drawable.bg_item_subs_default)
            imageView?.setImageResource(R.drawable.ic_diamond_default)
            context?.let {
                val color = ContextCompat.getColor(it, R.color.main_color_white)
                titleView?.setTextColor(color)
                descriptionView?.setTextColor(ContextCompat.getColor(it, R.color.c_66FFFFFF))
            }
            hintView?.visibility = View.GONE
            priceView?.visibility = View.VISIBLE
        }
        // Replaced on every bind so the listener always carries the current item and whether it is
        // held.
        rippleView?.setOnRippleCompleteListener(SubscriptionRippleListener(subscribed, this, item))
    }
}
