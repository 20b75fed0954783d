package unnamed

/** The last active purchase, kept as JSON in the default preferences (BaseSharePreference). */
class PurchaseData {
    var orderId: String? = null
    var purchaseToken: String? = null
    var products: List<String>? = null
}
