package unnamed

import android.view.View
import co.solvaza.lgremote.R
import co.solvaza.library.objects.SkuInfo

/**
 * The August store's plans: with the trial switch on, the trial plans show their free period
 * (the trial group), otherwise the price (the non-trial group). Picking a plan reports it, so the
 * store can set its trial switch.
 */
class AugSkuAdapter(val eventTrackingManager: EventSink) : BaseItemAdapter(R.layout.view_item_ds_aug_25) {
    var onItemSelected: ((SkuInfo) -> Unit)? = null
    private var trialMode = false

    fun updateItems(items: List<SkuInfo>, trialMode: Boolean) {
        this.trialMode = trialMode
        updateItems(items.toMutableList())
    }

    init {
        clickEnabled = false
    }

    // ClickHandler2 kind 1 hands onItemSelected the trial group's visibility, while this store
    // takes the plan: a row's tap reports the plan, then buys it.
    override fun createViewHolder(view: View): BaseViewHolder = SkuViewHolder2(view).also { holder ->
        holder.itemView.setOnClickListener {
            items.getOrNull(holder.adapterPosition)?.let { plan ->
                onItemSelected?.invoke(plan)
                onItemClick?.invoke(holder.adapterPosition, plan)
            }
        }
    }

    override fun bindItem(holder: BaseViewHolder, position: Int, item: Any?) {
        val skuInfo = item as SkuInfo
        val row = holder as SkuViewHolder2
        row.skuNameView?.text = skuInfo.displayName
        row.descriptionView?.text = skuInfo.moreDescription.orEmpty()
        row.priceView?.text = skuInfo.formattedPrice
        row.priceDurationView?.text = skuInfo.subscriptionPeriod
        row.trialView?.text = skuInfo.trialPeriod
        val showTrial = trialMode && skuInfo.isTrial
        row.trialGroup?.visibility = if (showTrial) View.VISIBLE else View.GONE
        row.nonTrialGroup?.visibility = if (showTrial) View.GONE else View.VISIBLE
        row.bestOfferView?.visibility = if (skuInfo.isPromoted) View.VISIBLE else View.GONE
    }
}
