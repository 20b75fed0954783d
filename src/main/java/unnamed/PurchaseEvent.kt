package unnamed

/**
 * Logged when a purchase flow is launched: the product's title, the store condition that led there
 * and the store's extra tracking info.
 */
class PurchaseEvent(productName: String, dsCondition: String, extraInfo: Map<String, String>) :
    AnalyticsEvent("purchase_launch", mapOf("product" to productName, "ds_condition" to dsCondition) + extraInfo)
