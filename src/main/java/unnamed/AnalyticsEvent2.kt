package unnamed

/**
 * A one-value event: billing flow steps ("launching_error", "interrupt", ...) and verification modes.
 */
class AnalyticsEvent2(name: Any, value: Any?) : AnalyticsEvent(name.toString(), mapOf("value" to value.toString()))
