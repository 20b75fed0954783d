package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Implements every callback as a no-op so subclasses override only the ones they need.
 */
abstract class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
    /**
     * Called when an activity is created; savedInstanceState is null on a fresh start.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // do nothing.
    }

    /**
     * Method that is called after an activity is started.
     *
     * @param activity the activity.
     */
    override fun onActivityStarted(activity: Activity) {
        // do nothing.
    }

    /**
     * Method that is called after an activity is resumed.
     *
     * @param activity the activity.
     */
    override fun onActivityResumed(activity: Activity) {
        // do nothing.
    }

    /**
     * Method that is called before an activity is paused.
     *
     * @param activity the activity.
     */
    override fun onActivityPaused(activity: Activity) {
        // do nothing.
    }

    /**
     * Method that is called before an activity is stopped.
     *
     * @param activity the activity.
     */
    override fun onActivityStopped(activity: Activity) {
        // do nothing.
    }

    /**
     * Method that is called before an activity's state is saved.
     *
     * @param activity the activity.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // do nothing.
    }

    /**
     * Method that is called before an activity is destroyed.
     *
     * @param activity the activity.
     */
    override fun onActivityDestroyed(activity: Activity) {
        // do nothing.
    }
}
