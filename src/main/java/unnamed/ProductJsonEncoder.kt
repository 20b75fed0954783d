package unnamed

import android.util.Log
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import java.text.NumberFormat
import java.util.Currency

internal fun addPurchaseIfAbsent(parent: MutableList<Purchase?>, child: Purchase) = synchronized(parent) {
    if (parent.none { it?.purchaseToken == child.purchaseToken }) {
        parent.add(child)
    }
}

internal fun addAllPurchasesIfAbsent(parent: MutableList<Purchase?>, purchases: List<Purchase?>?) {
    synchronized(parent) {
        parent.addAll(purchases?.filterNot { purchase ->
            parent.any { it != null && purchase != null && purchase.purchaseToken == it.purchaseToken }
        }.orEmpty())
    }
}

internal fun BillingClientManager.setLoadingState(enabledPremium: Boolean) {
    updateLoadingState(if (enabledPremium) false else preferenceStore.isPremiumEnabled)
    mutableLoadingLiveData.value = true
}

internal fun ProductDetails.getFormattedPrice(): String = (if (productType == "inapp") {
    oneTimePurchaseOfferDetails?.formattedPrice
} else {
    subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice
}) ?: ""

internal fun ProductDetails.getFreeTrialPeriod(): String {
    return subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull { it.priceAmountMicros == 0L }?.billingPeriod
        ?: ""
}

internal fun ProductDetails.getPriceValue(): Double {
    val x = NumberFormat.getInstance()
    val currency = Currency.getInstance(getPriceCurrencyCode())
    x.maximumFractionDigits = currency.defaultFractionDigits
    x.currency = currency
    return getPriceMicros() / 1000000.0
}

internal fun ProductDetails.getPriceMicros(): Long {
    return if (productType == "inapp") {
        oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0
    } else {
        subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.priceAmountMicros
            ?: 0
    }
}

internal fun ProductDetails.getPriceCurrencyCode(): String = (if (productType == "inapp") {
    oneTimePurchaseOfferDetails?.priceCurrencyCode
} else {
    subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.priceCurrencyCode
}) ?: ""

internal fun ProductDetails.getLastPhaseBillingPeriod(): String =
    subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull { it.priceAmountMicros != 0L }?.billingPeriod
        ?: ""

internal fun ProductDetails.isFree(): Boolean = if (productType == "inapp") {
    oneTimePurchaseOfferDetails?.priceAmountMicros == 0L
} else {
    subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceAmountMicros == 0L
}

internal fun savePurchaseToPreferences(otherProductSku: OtherProductSku?, sharePreference: SharePreference) {
    otherProductSku?.apply {
        val purchase = purchases?.lastOrNull()
        val productDetails = skuDetails
        val orderId = purchase?.orderId
        val token = purchase?.purchaseToken
        val products = purchase?.products
        val state = purchase?.purchaseState
        val time = purchase?.purchaseTime
        productDetails.getLastPhaseBillingPeriod()
        sharePreference.save(PurchaseRecord().apply {
            this.orderId = orderId
            this.purchaseToken = token
            this.products = products
        }, sharePreference.purchaseKey)
    } ?: sharePreference.save(PurchaseRecord(), sharePreference.purchaseKey)
}

internal fun BillingClientManager.applySkuDetails(
    skuDetails: List<OtherProductSku?>,
    productPremium: String?
) {
    Log.d("BillingClientManager", "productPremium $productPremium")
    synchronized(skuDetails) {
        val listExtra = idSubExtraList.toList()
        skuDetails.filterNot {
            return@filterNot it == null
        }.forEach {
            (it as OtherProductSku).apply {
                val skuId = this.skuDetails.productId
                purchases = if (!(listExtra.contains(skuId))) {
                    getPurchasesForSku(skuId).toMutableList()
                } else {
                    getInappPurchasesForSku(skuId).toMutableList()
                }
                isLocalPremium = skuId == productPremium
            }
        }
    }
}


internal fun BillingClientManager.loadPurchases(
    skuDetails: List<OtherProductSku?>,
    productPremium: String?
) {
    try {
        applySkuDetails(skuDetails, productPremium)
        preferenceStore.save(true, preferenceStore.premiumKey)
        mutableLoadingLiveData.value = true
        stateLiveData.apply {
            (value as BillingState?)?.connectionState = ConnectionState.LOAD_PURCHASE_SUCCESS
            value = value
        }
    } catch (e: Exception) {
        e.fillInStackTrace()
    }
}

internal fun BillingClientManager.buildPurchaseFlow(
    productId: String?,
    flowType: String?,
    oldProductId: String?,
    onAfterPurchased: Boolean
): PurchaseFlow = PurchaseFlow(
    PurchaseFlowCoroutine(onAfterPurchased, flowType, oldProductId, this, productId, null)
)
