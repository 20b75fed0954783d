package unnamed

/**
 * Data class for ad_native_impr events.
 */
data class AdNativeImpression(
    private val pageName: String,
    val extraInfo: LinkedHashMap<String, Any>
) : AnalyticsEvent("ad_native_impr", mapOf("page_name" to pageName) + extraInfo)
