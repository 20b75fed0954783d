package unnamed

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The AnalyticsTracker class is used to encapsulate interactions with the analytics service.
 */
class AnalyticsTracker(
    val application: Application,
    val firebaseAnalytics: FirebaseAnalytics,
    val debugEnabled: Boolean
) {

    /**
     * The store is created on the first read of manager, not at construction.
     */
    val lazyManager = lazy(LazyInitializer(this, 7))

    val manager: PreferenceStore
        get() = lazyManager.value as PreferenceStore

    /**
     * Starts at 0.01, that is 1%.
     */
    var samplingRate = 0.01f

    companion object {
        var instance: AnalyticsTracker? = null
    }

    fun logEvent(event: AnalyticsEvent) {
        // Each event is handed to a coroutine on the IO dispatcher, so logEvent returns before the
        // event is handled.
        CoroutineBuilders.launch(
            CoroutineScopeFactory.create(DispatcherHolder.IO),
            null,
            null,
            BillingQueryCoroutine(this, event, null, 3),
            3
        )
    }

}
