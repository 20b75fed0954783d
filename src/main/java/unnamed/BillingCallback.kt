package unnamed

/** Told of billing results by BillingClientManager. */
fun interface BillingCallback {
    fun onBillingResult(responseCode: Int)
}
