package unnamed

/**
 * Static entry to the app's analytics: forwards to the tracker the DI component created
 * (AnalyticsTracker.instance). Before that exists, events are only logged locally.
 */
object Analytics {
    @JvmStatic
    fun logEvent(event: BaseAnalyticsEvent) {
        val tracker = AnalyticsTracker.instance
        if (tracker == null) {
            DebugLogger.logWithTag("no tracker yet: $event", "Analytics")
        } else {
            tracker.logEvent(event)
        }
    }

    @JvmStatic
    fun track(event: BaseAnalyticsEvent) = logEvent(event)

    /** Sets the remote-config user segment as a user property. */
    @JvmStatic
    fun setUserSegment(segment: String) {
        AnalyticsTracker.instance?.firebaseAnalytics?.setUserProperty("user_segment_name", segment)
    }
}
