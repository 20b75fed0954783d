package co.solvaza.library.objects

import com.android.billingclient.api.BillingClient
import unnamed.ProductJsonEncoder.getFormattedPrice
import unnamed.ProductJsonEncoder.getFreeTrialPeriod
import unnamed.ProductJsonEncoder.getLastPhaseBillingPeriod
import unnamed.ProductSku

/** A Play product shown in a store, with its remote-config item (title, price format). */
class SkuInfo(val sku: ProductSku, val iapItem: IAPItem?) {
    val displayName: String
        get() = iapItem?.title ?: sku.skuDetails.name

    /** The price as the config formats it ("%@ per month"), or Play's price when no item is configured. */
    val formattedPrice: String
        get() = sku.skuDetails.getFormattedPrice().let { price -> iapItem?.parseFormat(price) ?: price }

    /** The paid phase's billing period (ISO 8601, "P1W"); empty for a one-time product. */
    val subscriptionPeriod: String
        get() = sku.skuDetails.getLastPhaseBillingPeriod()

    val moreDescription: String?
        get() = sku.skuDetails.description

    /** The config's promotion flag, or the one a store config set (PromotionMapper). */
    val isPromoted: Boolean
        get() = iapItem?.promotedStoreConfig ?: iapItem?.isPromoted ?: false

    /** The free phase's period, empty when the product has no free trial. */
    val trialPeriod: String
        get() = sku.skuDetails.getFreeTrialPeriod()

    val isTrial: Boolean
        get() = trialPeriod.isNotEmpty()

    /** A one-time product that is not a lifetime plan. */
    val isConsumable: Boolean
        get() = sku.skuDetails.productType == BillingClient.ProductType.INAPP && iapItem?.isLifetime() != true

    /** No plan has an icon of its own; 0 leaves the row's icon view empty. */
    val icon: Int
        get() = 0
}
