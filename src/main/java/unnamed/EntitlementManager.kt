package unnamed

/**
 * Whether the user may use the premium features: the one premium state, the purchases Play
 * reported to billing. Nothing else grants it.
 */
class EntitlementManager(private val billingClientManager: BillingClientManager) {
    fun isPremium(): Boolean = billingClientManager.isPremium

    fun isEntitled(): Boolean = isPremium()

    fun hasEntitlement(): Boolean = isPremium()
}
