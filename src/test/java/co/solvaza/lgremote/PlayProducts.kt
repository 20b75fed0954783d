package co.solvaza.lgremote

import com.android.billingclient.api.ProductDetails
import unnamed.BillingClientManager
import unnamed.ProductSku

/**
 * Play's answer to billing's product query, as a test gives it (there is no Play Store here):
 * each id a product at $4.99, a monthly subscription or, for a lifetime id, a one-time product.
 * Billing takes it as it takes Play's answer. Play's product details have no public constructor.
 */
object PlayProducts {
    fun answer(billing: BillingClientManager, vararg ids: String) {
        val create = ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }
        val price = """{"formattedPrice":"$4.99","priceAmountMicros":4990000,"priceCurrencyCode":"USD","billingPeriod":"P1M","offerIdToken":"t"}"""
        for (id in ids) {
            val json = if (id.startsWith("lifetime")) {
                """{"productId":"$id","type":"inapp","oneTimePurchaseOfferDetails":$price}"""
            } else {
                """{"productId":"$id","type":"subs","subscriptionOfferDetails":[{"offerIdToken":"t","pricingPhases":[$price]}]}"""
            }
            billing.productDetails.add(ProductSku(create.newInstance(json)))
        }
        billing.productDetailsLiveData.update(billing.productDetails.toList())
    }
}
