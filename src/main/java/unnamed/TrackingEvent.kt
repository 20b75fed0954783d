package unnamed

/** An analytics event about one purchase: its order, token, price and time go with the event's own values. */
open class TrackingEvent(
    name: String,
    params: Map<String, Any?>,
    orderId: String?,
    signature: String?,
    purchaseToken: String?,
    price: Double?,
    currency: String?,
    sku: String?,
    purchaseTime: Long?,
) : AnalyticsEvent(
    name,
    params + mapOf(
        "order_id" to orderId,
        "signature" to signature,
        "purchase_token" to purchaseToken,
        "price" to price,
        "currency" to currency,
        "sku" to sku,
        "purchase_time" to purchaseTime,
    )
)
