package unnamed

/** A verified purchase: where it was bought (source, page, position), the product, and its plan kind. */
class PurchaseDetailsEvent(
    source: String,
    page: String,
    productId: String,
    position: String,
    extraParams: Map<String, String>,
    rawEventName: String,
    freqType: String,
    trialStatus: String,
) : AnalyticsEvent(
    "purchase_details",
    mapOf(
        "source" to source,
        "page" to page,
        "product_id" to productId,
        "position" to position,
        "raw_event_name" to rawEventName,
        "freq_type" to freqType,
        "trial_status" to trialStatus,
    ) + extraParams
)
