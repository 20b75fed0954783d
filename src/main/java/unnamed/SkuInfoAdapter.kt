/*
 * Turns the generic item binding into a typed SkuInfo binding. bindItem casts each item, derives
 * display values from it and passes them, together with the shared showTrialAnimation flag, to the
 * subclass's bindSkuItem. Subclasses only render what they receive.
 */
package unnamed

import co.solvaza.library.objects.SkuInfo

import java.io.IOException

abstract class SkuInfoAdapter : BaseItemAdapter() {
    /** Whether trial plans animate their free-trial mark. */
    var showTrialAnimation = false

    /**
     * Derivation rules: moreDescription falls back to an empty string, and selected follows
     * isPromoted. trialPeriod stays null unless the SKU is a trial with a non-empty period. Detail
     * is offered when offers exist or showDetail is set. notHideWhenSelect is false only for
     * consumables. Example: a consumable non-trial gets a null trialPeriod and notHideWhenSelect
     * false.
     */
    @Throws(IOException::class)
    final override fun bindItem(
        holder: BaseViewHolder,
        index: Int,
        item: Any?,
    ) {
        // Any item that is not a SkuInfo throws ClassCastException here.
        val skuInfo = item as SkuInfo

        bindSkuItem(
            holder = holder,
            index = index,
            skuInfo = skuInfo,
            formattedPrice = skuInfo.formattedPrice,
            subscriptionPeriod = skuInfo.subscriptionPeriod,
            displayName = skuInfo.displayName,
            originalBillingPeriod = skuInfo.moreDescription.orEmpty(),
            selected = skuInfo.isPromoted,
            trialPeriod = if (skuInfo.isTrial && skuInfo.trialPeriod.isNotEmpty()) skuInfo.trialPeriod else null,
            viewSkuDetail = !skuInfo.sku.offers.isNullOrEmpty() || skuInfo.sku.showDetail,
            notHideWhenSelect = !skuInfo.isConsumable,
            showFreeTrailAnimation = showTrialAnimation
        )
    }

    @Throws(IOException::class)
    abstract fun bindSkuItem(
        holder: BaseViewHolder,
        index: Int,
        skuInfo: SkuInfo,
        formattedPrice: String?,
        subscriptionPeriod: String?,
        displayName: String?,
        originalBillingPeriod: String,
        selected: Boolean,
        trialPeriod: String?,
        viewSkuDetail: Boolean,
        notHideWhenSelect: Boolean,
        showFreeTrailAnimation: Boolean,
    )
}
