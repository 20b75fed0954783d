package unnamed

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The analytics tracker as the screens inject it (trackEvent / track are the screens' names for
 * logEvent, on AnalyticsTracker).
 */
open class EventTrackingManager(application: Application, firebaseAnalytics: FirebaseAnalytics, debugEnabled: Boolean) :
    AnalyticsTracker(application, firebaseAnalytics, debugEnabled)
