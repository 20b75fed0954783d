/*
 * Describes the tracking event for a purchase of one product and names the event after the product
 * id. Payment state, purchase type and condition become string attributes, and the order,
 * signature, token, price, currency, sku and time go to the base event. Equality, hashing and text
 * output cover all eleven constructor values.
 */
package unnamed

/**
 * The event name is the product id with a prefix, so productId gold becomes purchase_gold. A null
 * paymentState or purchaseType is sent as DEFAULT, and a null dsCondition as an empty string.
 */
class PurchaseTrackingEvent(
    val productId: String,
    val orderIdPurchase: String?,
    val signaturePurchase: String?,
    val purchaseTokenPurchase: String?,
    val pricePurchase: Double?,
    val currencyPurchase: String?,
    val skuPurchase: String?,
    val purchaseTimePurchase: Long?,
    val paymentState: String?,
    val purchaseType: String?,
    val dsCondition: String?,
) : TrackingEvent(
    "purchase_$productId",
    mapOf(
        "payment_state" to (paymentState ?: "DEFAULT"),
        "purchase_type" to (purchaseType ?: "DEFAULT"),
        "ds_condition" to (dsCondition ?: ""),
    ),
    orderIdPurchase,
    signaturePurchase,
    purchaseTokenPurchase,
    pricePurchase,
    currencyPurchase,
    skuPurchase,
    purchaseTimePurchase,
) {
    /**
     * Compares the raw constructor values rather than the attribute map, so a null paymentState
     * and an explicit DEFAULT are unequal even though both send the same attribute.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseTrackingEvent) return false

        if (productId != other.productId) return false
        if (orderIdPurchase != other.orderIdPurchase) return false
        if (signaturePurchase != other.signaturePurchase) return false
        if (purchaseTokenPurchase != other.purchaseTokenPurchase) return false
        // Casting to Any? applies boxed Double equals instead of IEEE comparison, so NaN equals
        // NaN and 0.0 differs from -0.0, matching the Double hashCode used below.
        if ((pricePurchase as Any?) != (other.pricePurchase as Any?)) return false
        if (currencyPurchase != other.currencyPurchase) return false
        if (skuPurchase != other.skuPurchase) return false
        if (purchaseTimePurchase != other.purchaseTimePurchase) return false
        if (paymentState != other.paymentState) return false
        if (purchaseType != other.purchaseType) return false
        if (dsCondition != other.dsCondition) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with a multiplier of 31, in the same field order as equals, and uses
        // 0 for each null value.
        var result = productId.hashCode()
        result = 31 * result + (orderIdPurchase?.hashCode() ?: 0)
        result = 31 * result + (signaturePurchase?.hashCode() ?: 0)
        result = 31 * result + (purchaseTokenPurchase?.hashCode() ?: 0)
        result = 31 * result + (pricePurchase?.hashCode() ?: 0)
        result = 31 * result + (currencyPurchase?.hashCode() ?: 0)
        result = 31 * result + (skuPurchase?.hashCode() ?: 0)
        result = 31 * result + (purchaseTimePurchase?.hashCode() ?: 0)
        result = 31 * result + (paymentState?.hashCode() ?: 0)
        result = 31 * result + (purchaseType?.hashCode() ?: 0)
        result = 31 * result + (dsCondition?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append("PurchaseTracking(")
            append("productId=$productId, ")
            append("orderIdPurchase=$orderIdPurchase, ")
            append("signaturePurchase=$signaturePurchase, ")
            append("purchaseTokenPurchase=$purchaseTokenPurchase, ")
            append("pricePurchase=$pricePurchase, ")
            append("currencyPurchase=$currencyPurchase, ")
            append("skuPurchase=$skuPurchase, ")
            append("purchaseTimePurchase=$purchaseTimePurchase, ")
            append("paymentState=$paymentState, ")
            append("purchaseType=$purchaseType, ")
            append("dsCondition=$dsCondition")
            append(")")
        }
    }
}
