package unnamed

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The analytics tracker as the Application, splash and workers inject it; the DI component creates
 * one for all three names.
 */
class EventSink(application: Application, firebaseAnalytics: FirebaseAnalytics, debugEnabled: Boolean) :
    EventTrackingManager(application, firebaseAnalytics, debugEnabled)
