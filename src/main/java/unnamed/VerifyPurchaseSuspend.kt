/*
 * Runs one purchase-verification pass. The purchases are first checked locally, and a failure is
 * logged, sent to analytics and reported. On success the code publishes VERIFY_START and collects
 * a server verification request built from the last non-extra purchase. The two kind branches
 * differ in three ways: kind 0 also publishes VERIFY_FAIL, passes 0 instead of 1 as the third
 * collector parameter, and hands the purchase and the list to PurchaseVerificationCollector in
 * swapped positions.
 */
package unnamed

import android.util.Log

import com.android.billingclient.api.Purchase
import com.google.gson.Gson

// Verifies the given purchases and publishes progress through the manager's state; kind 0 also publishes a failure state.
internal suspend fun verifyPurchaseSuspend(kind: Int, manager: BillingClientManager, purchases: List<Purchase>?) {
    if (kind == 0) {
        val state = manager.configLiveData
        if (!BillingClientManager.verifyPurchases(manager, purchases)) {
            Log.d(manager.tag, "VerifyPurchase1: false")
            Analytics.logEvent(AnalyticsEvent2(VerifyMode.VERIFY_BY_TOKEN, false))
            DebugLogger.report(RuntimeException("VerifyPurchaseV1 failed, just ignore!: " + Gson().toJson(purchases?.lastOrNull())))
            // The failure message is read from string resources, so observers get localized text
            // along with the VERIFY_FAIL stage.
            state.update(VerifyState(VerifyStage.VERIFY_FAIL, manager.context.getString(AppStrings.string_payment_failed)))
            return
        }
        state.update(VerifyState(VerifyStage.VERIFY_START))
        val purchase = BillingClientManager.lastNonExtraPurchase(manager, purchases)
        val orderId = purchase?.orderId
        val purchaseToken = purchase?.purchaseToken
        // With no matching purchase, the order id, token and product id are all null and are still
        // passed to the request. lastOrNull also gives null for an empty product list.
        val productId = purchase?.products?.lastOrNull()
        val purchaseCollectorParams = manager.purchaseVerifier
        val purchaseFlowCollector = PurchaseFlowCollector(
            ProductJsonEncoder.requestVerification(manager, orderId, purchaseToken, productId, purchaseCollectorParams),
            PurchaseCollectorParams(3, null, 0),
        )
        purchaseFlowCollector.collect(
            PurchaseVerificationCollector(purchase, manager, purchases),
        )
    } else {
        if (!BillingClientManager.verifyPurchases(manager, purchases)) {
            Log.d(manager.tag, "verifyPurchase1: false")
            Analytics.logEvent(AnalyticsEvent2(VerifyMode.VERIFY_BY_TOKEN, false))
            DebugLogger.report(RuntimeException("VerifyPurchaseV1 failed, just ignore!: " + Gson().toJson(purchases?.lastOrNull())))
            // In this branch a failed check leaves the verify state unchanged, so observers see no
            // failure stage.
            return
        }
        val purchase = BillingClientManager.lastNonExtraPurchase(manager, purchases)
        val state = manager.configLiveData
        state.update(VerifyState(VerifyStage.VERIFY_START))
        val orderId = purchase?.orderId
        val purchaseToken = purchase?.purchaseToken
        val productId = purchase?.products?.lastOrNull()
        val purchaseCollectorParams = manager.purchaseVerifier
        val purchaseFlowCollector = PurchaseFlowCollector(
            ProductJsonEncoder.requestVerification(manager, orderId, purchaseToken, productId, purchaseCollectorParams),
            PurchaseCollectorParams(3, null, 1),
        )
        purchaseFlowCollector.collect(
            PurchaseVerificationCollector(purchases, manager, purchase),
        )
    }
}
