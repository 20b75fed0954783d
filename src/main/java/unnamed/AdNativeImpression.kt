package unnamed

/**
 * Data class for ad_native_impr events.
 */
data class AdNativeImpression(
    private val pageName: String,
    val extraInfo: LinkedHashMap<String, Any>
) : AnalyticsEvent(eventData = "ad_native_impr", metaData = mapOf("page_name" to pageName) + extraInfo)
