/*
 * Sends analytics events to Firebase Analytics on a background coroutine, echoing each to a debug
 * log when debugEnabled is true. trackEvent, track and post all forward to logEvent. Each new
 * instance replaces the companion's instance.
 */
package unnamed

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The AnalyticsTracker class is used to encapsulate interactions with the analytics service.
 */
open class AnalyticsTracker(
    val application: Application,
    val firebaseAnalytics: FirebaseAnalytics,
    val debugEnabled: Boolean
) {

    /**
     * The PreferenceStore is built only on the first read of manager, then reused.
     */
    val lazyManager = lazy { PreferenceStore(application) }

    val manager: PreferenceStore
        get() = lazyManager.value

    var samplingRate = 0.01f

    init {
        instance = this
    }

    companion object {
        /**
         * Stays null until a tracker is constructed.
         */
        var instance: AnalyticsTracker? = null
    }

    /** The screens' names for [logEvent]. */
    fun trackEvent(event: BaseAnalyticsEvent) = logEvent(event)

    fun track(event: BaseAnalyticsEvent) = logEvent(event)

    fun post(event: BaseAnalyticsEvent) = logEvent(event)

    fun logEvent(event: BaseAnalyticsEvent) {
        // Each call starts its own coroutine on the IO dispatcher, so logEvent returns before
        // sending, and events from separate calls may be sent out of order.
        CoroutineScope(Dispatchers.IO).launch {
            if (debugEnabled) DebugLogger.logWithTag(event.toString(), "AnalyticsTracker")
            firebaseAnalytics.logEvent(event.eventName, event.toBundle())
        }
    }

}
