// STAND-IN for AppsFlyer's purchase connector (not served): it would log the app's Play purchases
// to AppsFlyer; with no AppsFlyer server there is nothing to send them to.
package com.appsflyer.api

import android.content.Context

class PurchaseClient private constructor() {
    fun startObservingTransactions() {}

    fun stopObservingTransactions() {}

    /** The extra values sent with each logged purchase. */
    fun interface EventDataSource {
        fun onNewPurchases(purchaseEvents: List<Any>): Map<String, Any>
    }

    class Builder(context: Context, store: Store) {
        fun logSubscriptions(log: Boolean): Builder = this

        fun autoLogInApps(log: Boolean): Builder = this

        fun setSandbox(sandbox: Boolean): Builder = this

        fun setSubscriptionPurchaseEventDataSource(source: EventDataSource): Builder = this

        fun setInAppPurchaseEventDataSource(source: EventDataSource): Builder = this

        fun build(): PurchaseClient = PurchaseClient()
    }
}
