package unnamed

/** What the user holds of a product (AugmentedSkuDetails.purchaseState); the name is shown as the price. */
enum class SkuType { Purchased, Subscribed, Cancelled }
