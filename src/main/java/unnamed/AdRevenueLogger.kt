/*
 * Reports one ad revenue amount: in USD it is logged directly to the sink's Firebase Analytics
 * under the given event name, and in any other currency it becomes a separate tracked event
 * instead.
 */
package unnamed

class AdRevenueLogger(
    private val tracker: EventSink,
    private val eventName: String,
    private val currencyCode: String,
    private val value: Float,
) {
    fun log() {
        when (currencyCode) {
            "USD" -> {
                // The Float amount is widened to a Double and added under "value" alongside the
                // currency entry.
                tracker.firebaseAnalytics.logEvent(eventName, createStringBundle("currency", currencyCode).also {
                    it.putDouble("value", value.toDouble())
                })
            }

            else -> {
                tracker.track(
                    AnalyticsEvent(
                        "ad_revenue_other_currency_code",
                        mapOf("currencyCode" to currencyCode, "revenue" to value.toString())
                    )
                )
            }
        }
    }
}
