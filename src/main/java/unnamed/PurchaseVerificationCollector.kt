/*
 * Handles purchase verification results emitted by a flow and reports them through the
 * BillingClientManager's state channel and through analytics. The constructor's parameter order
 * picks the mode. In mode 0, a failure is sent only for a non-null purchase; otherwise every
 * product of every purchase is logged in detail, and verification finishes with false. In mode 1,
 * a failure counts only for a non-empty list; otherwise a success state is sent and verification
 * finishes with true, with no per-product logging.
 */
package unnamed

import android.util.Log
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class PurchaseVerificationCollector private constructor(
  private val mode: Int,
  private val purchase: Purchase?,
  private val manager: BillingClientManager,
  private val purchases: List<Purchase>?,
) : FlowCollector<VerifyState> {

  /**
   * Putting the purchase first selects mode 0; the list-first constructor below selects mode 1.
   */
  constructor(purchase: Purchase?, manager: BillingClientManager, purchases: List<Purchase>?) : this(0, purchase, manager, purchases) {
  }

  constructor(purchases: List<Purchase>?, manager: BillingClientManager, purchase: Purchase?) : this(1, purchase, manager, purchases) {
  }

  override suspend fun emit(value: VerifyState) {
    when (mode) {
      0 -> {
        val state = value
        val manager = this.manager
        val stateChannel = manager.stateChannel

        // A failure with a null purchase falls through to the success path below.
        if (state.verifyStatus == VerifyStage.VERIFY_FAIL) {
          val p = purchase
          if (p != null) {
            Log.d(manager.tag, "verifyPurchase2: false")
            val orderId = p.getOrderId()
            val isGoogle = orderId != null && orderId.startsWith("GPA")

            Analytics.logEvent(AnalyticsEvent2(VerifyMode.VERIFY_BY_API, isGoogle))
            DebugLogger.logException(
                RuntimeException("VerifyPurchaseV2 failed, just ignore! " + Gson().toJson(p))
            )
            stateChannel.send(
              VerifyState(
                VerifyStage.VERIFY_FAIL,
                manager.context.getString(AppStrings.string_payment_failed)
              )
            )
            // Returning here skips finishVerification for the failed purchase.
            return
          }
        }

        // Success is sent before any logging, and finishVerification still runs when purchases is
        // null.
        stateChannel.send(VerifyState(VerifyStage.VERIFY_SUCCESS))
        val purchases = purchases

        if (purchases != null) {
          for (purchase in purchases) {
            for (productId in purchase.getProducts()) {
              // Price and currency come from the manager's selected product, not from the
              // purchase. Every product in the loop therefore logs the same values, or null when
              // nothing is selected.
              val pd = manager.selectedProduct
              val price = pd?.let { ProductJsonEncoder.run { it.skuDetails.getPriceValue() } }
              val pd2 = manager.selectedProduct
              val currency = pd2?.let { ProductJsonEncoder.priceCurrency(it.skuDetails) }

              // For a dotted ID, the part after the last dot becomes the logged name:
              // "a.b.premium" gives "premium". An ID without dots is used whole.
              if (productId.contains(".")) {
                val split = productId.split(".")
                if (split.isNotEmpty()) {
                  Analytics.logEvent(PurchaseTrackingEvent(
                    split.last(),
                    purchase.getOrderId(),
                    purchase.getSignature(),
                    purchase.getPurchaseToken(),
                    price,
                    currency,
                    productId,
                    purchase.getPurchaseTime(),
                    value.tier.name,
                    value.mode.name,
                    manager.dsCondition,
                  ))
                }
              } else {
                Analytics.logEvent(PurchaseTrackingEvent(
                  productId,
                  purchase.getOrderId(),
                  purchase.getSignature(),
                  purchase.getPurchaseToken(),
                  price,
                  currency,
                  productId,
                  purchase.getPurchaseTime(),
                  value.tier.name,
                  value.mode.name,
                  manager.dsCondition,
                ))
              }

              // The same suffix gives the raw event name, so "a.b.premium" becomes
              // "android.premium"; an ID without dots gets an empty name.
              val rawEventName = if (productId.contains(".")) {
                "android." + productId.split(".").last()
              } else {
                ""
              }

              if (manager.includeOrderId) {
                // Adding the key again replaces its value, so extraInfo ends with the order ID of
                // the last product processed, or an empty string if that ID is missing.
                manager.extraInfo = manager.extraInfo + mapOf("orderId" to (purchase.getOrderId() ?: ""))
              }

              // A missing or empty source, page or condition is reported as "emptydata".
              val source = manager.dsName ?: ""
              val product1 = if (source.isEmpty()) "emptydata" else source
              val page = manager.pageName ?: ""
              val product2 = if (page.isEmpty()) "emptydata" else page
              val position = manager.dsCondition ?: ""
              val product3 = if (position.isEmpty()) "emptydata" else position

              Analytics.logEvent(PurchaseDetailsEvent(
                 product1,
                 product2,
                 productId,
                 product3,
                 manager.extraInfo,
                 rawEventName,
                freqType = value.mode.name,
                  trialStatus = value.tier.name
              ))
              DebugLogger.logCrashlyticsKey(
                  "purchase_$productId!",
                  "purchase_" + productId + "!,orderID = " + purchase.getOrderId() + " || " + Gson().toJson(purchase)
              )
            }
          }
        }

        manager.finishVerification(purchases, false)
      }
      else -> {
        val state = value
        val manager = this.manager
        val stateChannel = manager.stateChannel

        try {
          // A failure with a null or empty list is reported as success.
          if (state.verifyStatus == VerifyStage.VERIFY_FAIL && purchases != null && !purchases.isEmpty()) {
            Log.d(manager.tag, "verifyPurchase2: false")

            val orderId = purchase?.getOrderId()
            val isGoogle = orderId != null && orderId.startsWith("GPA")

            Analytics.logEvent(AnalyticsEvent2(VerifyMode.VERIFY_BY_API, isGoogle))
            DebugLogger.logException(
                RuntimeException("VerifyPurchaseV2 failed, just ignore! " + Gson().toJson(purchase))
            )

            stateChannel.send(
              VerifyState(
                VerifyStage.VERIFY_FAIL,
                manager.context.getString(AppStrings.string_payment_failed)
              )
            )
            return
          } else {
            stateChannel.send(VerifyState(VerifyStage.VERIFY_SUCCESS))
            // Mode 1 finishes with true, where mode 0 finishes with false.
            manager.finishVerification(purchases, true)
          }
        } catch (e: Exception) {
          // An exception from sending or finishing is printed and not passed back to the flow.
          e.printStackTrace()
        }
      }
    }
  }
}
