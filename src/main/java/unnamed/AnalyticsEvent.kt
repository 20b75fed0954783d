package unnamed

/**
 * The app's analytics event (the events in co.solvaza.lgremote.management extend it).
 */
open class AnalyticsEvent(name: String, params: Map<String, Any?> = emptyMap()) : BaseAnalyticsEvent(name, params)
