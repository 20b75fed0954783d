/*
 * Helpers for a Play Billing manager: they merge purchases into shared lists without repeating a
 * token, read price, currency and trial data out of ProductDetails, save the latest purchase to
 * preferences, attach purchases to each product and publish the results, and POST one purchase to
 * a verify server as a flow. The pricing readers use the one-time offer for "inapp" products and,
 * for subscriptions, the pricing phases of the first offer. notifyProducts runs
 * syncProductPurchases before publishing, so observers get products whose purchases and premium
 * flag are already set. The two merge helpers and syncProductPurchases lock on the list they are
 * given.
 */
package unnamed

import android.util.Log
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.text.NumberFormat
import java.util.Currency

/** Billing helpers that BillingClientManager calls as ProductJsonEncoder.x(...). */
object ProductJsonEncoder {

/**
 * Keeps one purchase per token: a purchase whose token is already in the list is not added.
 */
fun addPurchase(parent: MutableList<Purchase>, child: Purchase) = synchronized(parent) {
    if (parent.none { it?.purchaseToken == child.purchaseToken }) {
        parent.add(child)
    }
}

/**
 * A null purchases list adds nothing, and incoming purchases whose token is already in parent are
 * skipped.
 */
fun addAllPurchases(parent: MutableList<Purchase>, purchases: List<Purchase>?) {
    synchronized(parent) {
        parent.addAll(purchases?.filterNot { purchase ->
            parent.any { it != null && purchase != null && purchase.purchaseToken == it.purchaseToken }
        }.orEmpty())
    }
}

/** Before the first answer from Play, loading shows the premium flag stored last time. */
fun reportConnection(manager: BillingClientManager, enabledPremium: Boolean) = with(manager) {
    // When enabledPremium is true, loading is cleared; otherwise it takes the premium flag stored
    // in preferences.
    updateLoading(if (enabledPremium) false else preferenceStore.isPremiumEnabled)
}

/** The product as JSON (ProductDetails.toString holds the JSON Play sent). */
fun toJson(productDetails: ProductDetails): String = productDetails.toString()

fun priceCurrency(details: ProductDetails): String = details.getPriceCurrencyCode()

fun priceValue(details: ProductDetails): String = details.getPriceValue().toString()

/**
 * For subscriptions the price comes from the last phase of the first offer, so with a free trial
 * followed by a paid phase the paid price is shown. An empty string means no price was found.
 */
fun ProductDetails.getFormattedPrice(): String = (if (productType == "inapp") {
    oneTimePurchaseOfferDetails?.formattedPrice
} else {
    subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice
}) ?: ""

fun ProductDetails.getFreeTrialPeriod(): String {
    // The first phase priced at zero micros is taken as the trial, and its billing period is
    // returned. An empty string means there is no such phase.
    return subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull { it.priceAmountMicros == 0L }?.billingPeriod
        ?: ""
}

/**
 * Micros are divided by one million, so 4990000 micros gives 4.99.
 */
fun ProductDetails.getPriceValue(): Double {
    val x = NumberFormat.getInstance()
    val currency = Currency.getInstance(getPriceCurrencyCode())
    x.maximumFractionDigits = currency.defaultFractionDigits
    x.currency = currency
    return getPriceMicros() / 1000000.0
}

/**
 * Returns 0 when the offer or the phase is missing, and getPriceValue then gives 0.0.
 */
fun ProductDetails.getPriceMicros(): Long {
    return if (productType == "inapp") {
        oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0
    } else {
        subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.priceAmountMicros
            ?: 0
    }
}

fun ProductDetails.getPriceCurrencyCode(): String = (if (productType == "inapp") {
    oneTimePurchaseOfferDetails?.priceCurrencyCode
} else {
    subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.priceCurrencyCode
}) ?: ""

/**
 * Free phases are skipped, so this returns the billing period of the last paid phase in the first
 * offer, or an empty string when there is none.
 */
fun ProductDetails.getLastPhaseBillingPeriod(): String =
    subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull { it.priceAmountMicros != 0L }?.billingPeriod
        ?: ""

/**
 * A subscription counts as free when its first phase costs zero, so a subscription that opens with
 * a free trial returns true.
 */
fun ProductDetails.isFree(): Boolean = if (productType == "inapp") {
    oneTimePurchaseOfferDetails?.priceAmountMicros == 0L
} else {
    subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceAmountMicros == 0L
}

/**
 * A null product saves an empty PurchaseData under the purchase key; otherwise the order id, token
 * and products of the product's last purchase are saved.
 */
fun saveActiveProduct(otherProductSku: ProductSku?, sharePreference: PreferenceStore) {
    otherProductSku?.apply {
        val purchase = purchases?.lastOrNull()
        val productDetails = skuDetails
        val orderId = purchase?.orderId
        val token = purchase?.purchaseToken
        val products = purchase?.products
        val state = purchase?.purchaseState
        val time = purchase?.purchaseTime
        productDetails.getLastPhaseBillingPeriod()
        sharePreference.save(PurchaseData().apply {
            this.orderId = orderId
            this.purchaseToken = token
            this.products = products
        }, sharePreference.purchaseKey)
    } ?: sharePreference.save(PurchaseData(), sharePreference.purchaseKey)
}

/**
 * Products whose id is in idSubExtraList get in-app purchases, and all others get subscription
 * purchases. isLocalPremium is true only for the product whose id equals productPremium.
 */
fun syncProductPurchases(
    manager: BillingClientManager,
    skuDetails: List<ProductSku?>,
    productPremium: String?
) = with(manager) {
    Log.d("BillingClientManager", "productPremium $productPremium")
    synchronized(skuDetails) {
        // A copy is taken, so the contains checks in the loop read one fixed set of ids.
        val listExtra = idSubExtraList.toList()
        skuDetails.filterNot {
            return@filterNot it == null
        }.forEach {
            (it as ProductSku).apply {
                val skuId = this.skuDetails.productId
                purchases = if (!(listExtra.contains(skuId))) {
                    getSubPurchases(skuId).toMutableList()
                } else {
                    getInappPurchases(skuId).toMutableList()
                }
                isLocalPremium = skuId == productPremium
            }
        }
    }
}


fun notifyProducts(
    manager: BillingClientManager,
    skuDetails: List<ProductSku?>,
    productPremium: String?
) = with(manager) {
    // Any exception stops the update before stopState becomes LOAD_PURCHASE_SUCCESS and is caught
    // here.
    try {
        syncProductPurchases(manager, skuDetails, productPremium)
        productDetailsLiveData.update(skuDetails.filterNotNull())
        stateLiveData.apply {
            // Changes the current state object in place and sends the same object again, so
            // observers are notified.
            value?.stopState = ConnectionState2.LOAD_PURCHASE_SUCCESS
            update(value)
        }
    } catch (e: Exception) {
        e.fillInStackTrace()
    }
}

/**
 * Asks the verify server about one purchase: POSTs the package, token and product to the
 * verifier's address (the setting verify.url while the config names none). A 2xx answer is
 * VERIFY_SUCCESS, any other VERIFY_FAIL; with no server the call throws, for the collector's
 * retries and failure path.
 */
fun requestVerification(
    manager: BillingClientManager,
    orderId: String?,
    purchaseToken: String?,
    productId: String?,
    verifier: PurchaseVerifier?,
): Flow<VerifyState> = flow {
    // An empty or missing base URL falls back to the verify.url system property.
    val baseUrl = verifier?.config?.baseUrl.orEmpty().ifEmpty { System.getProperty("verify.url", "http://127.0.0.1:8089/verify") }
    val client = verifier?.client?.value ?: OkHttpClient()
    val body = Gson().toJson(VerifyRequest(manager.context.packageName, purchaseToken, productId))
        .toRequestBody("application/json".toMediaType())
    Log.d(manager.tag, "requestVerification: order $orderId at $baseUrl")
    // execute blocks the thread, which is why the flow runs on Dispatchers.IO. use closes the
    // response after the state is emitted.
    client.newCall(Request.Builder().url(baseUrl).post(body).build()).execute().use { response ->
        emit(VerifyState(if (response.isSuccessful) VerifyStage.VERIFY_SUCCESS else VerifyStage.VERIFY_FAIL))
    }
}.flowOn(Dispatchers.IO)
}
