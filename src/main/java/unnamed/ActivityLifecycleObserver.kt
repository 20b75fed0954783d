/*
 * Reports each newly created activity to ActivityTracker.track as soon as the platform announces
 * it.
 */
package unnamed

import android.app.Activity
import android.os.Bundle

class ActivityLifecycleObserver : ActivityLifecycleAdapter() {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityTracker.track(activity)
    }
}
