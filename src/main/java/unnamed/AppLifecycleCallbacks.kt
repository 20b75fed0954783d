/*
 * Tracks the app's activities to run app-wide session work. Creating the first activity resets
 * session state, marks the app not ready, schedules a delayed startup task and, on SDK 33 and
 * above, queues a notification permission request. Destroying the last activity cancels that task,
 * shuts down services, cancels the active job and unregisters the install-state listener. Pause
 * and resume are passed by reflection to the attribution class's onPause and onResume. Each
 * started ComponentActivity gets one observer on the app's events.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

import androidx.activity.ComponentActivity

import co.solvaza.library.managers.PermissionRequest
import co.solvaza.library.views.BaseApplication

import com.google.android.play.core.install.InstallStateUpdatedListener

class AppLifecycleCallbacks(val application: BaseApplication) : Application.ActivityLifecycleCallbacks {

    // Activities that already have an events observer; weak keys let destroyed activities go.
    private val observedActivities: MutableSet<Activity> = Collections.newSetFromMap(WeakHashMap<Activity, Boolean>())

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        val app = application
        // The count is incremented before the check, so only a change from 0 to 1 starts a
        // session; later activities skip this block but still report their count below.
        if (++app.activityCount == 1) {
            Log.d(BaseApplication::class.java.name, "onActivityCreated: first acitvity")
            app.sessionState = SessionState(0)
            app.readyState.postValue(java.lang.Boolean.FALSE)
            // Both checks keep at most one pending task: startupTaskRan blocks a rerun after the
            // task has run, and a non-null startupTask blocks a duplicate during the 1500 ms
            // delay.
            if (!app.startupTaskRan && app.startupTask == null) {
                val task = DelayedTask(app, 15)
                app.startupTask = task
                (app.mainHandler.value as Handler).postDelayed(task, 1500L)
            }
            // The notification permission request is only queued on SDK 33 and above.
            if (Build.VERSION.SDK_INT >= 33) {
                AudioReleaseManager.INSTANCE.post(PermissionRequest(mutableListOf("android.permission.POST_NOTIFICATIONS"), PermissionCallbacks.notificationResult))
            }
        }
        // This runs for every created activity with the count after the increment, for example 2
        // when a second activity opens.
        app.onActivityCountChanged(activity, app.activityCount)
    }

    override fun onActivityDestroyed(activity: Activity) {
        val app = application
        // Teardown runs only when the count reaches zero; the pending task is removed and both
        // flags are reset, so the next first activity schedules it again.
        if (--app.activityCount == 0) {
            Log.d(BaseApplication::class.java.name, "onActivityDestroyed: all activity destroyed")
            // An exception in any step is printed and skips the remaining steps, but lastActivity
            // is still cleared after the catch.
            try {
                val task = app.startupTask
                if (task != null) {
                    (app.mainHandler.value as Handler).removeCallbacks(task)
                }
                app.startupTask = null
                app.startupTaskRan = false
                app.serviceManager().shutdown()
                app.sessionState = SessionState(0)
                val job: JobHandle? = JobRegistry.activeJob
                job?.cancel(null)
                app.appUpdateManager().unregisterListener(app.installStateListener.value as InstallStateUpdatedListener)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            app.lastActivity = null
        }
    }

    override fun onActivityPaused(activity: Activity) {
        val tracker: EventTarget? = AttributionBridge.tracker
        val handle: PlatformHandle? = AttributionBridge.adjustHandle
        var found: Any? = null
        val error: Exception
        // A cached handle with a pause method is called directly. Otherwise the class is looked up
        // and its functions are scanned for one named onPause, which is called on the instance. If
        // no class or instance is found, nothing happens.
        if (handle?.pauseMethod != null) {
            try {
                handle.pauseMethod.call(handle.instance)
                return
            } catch (e1: Exception) {
                error = e1
            }
        } else {
            val adjustClass = AttributionBridge.findClass(EventType.ADJUST.strClass)
            if (adjustClass != null) {
                val instance = AttributionBridge.instanceOf(adjustClass)
                if (instance != null) {
                    try {
                        for (member in ClassReflectionKt.functionsOf(adjustClass)) {
                            val candidate = member
                            val match = candidate
                            if ((candidate as ReflectedFunction).name == "onPause") {
                                found = match
                                break
                            }
                        }
                        val callable = found as ReflectedCallable?
                        callable?.call(instance)
                        return
                    } catch (e1: Exception) {
                        error = e1
                    }
                }
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        val tracker: EventTarget? = AttributionBridge.tracker
        val handle: PlatformHandle? = AttributionBridge.adjustHandle
        var found: Any? = null
        val error: Exception
        // This follows the same path as onActivityPaused, using resumeMethod and onResume; an
        // exception from the call is caught and does not propagate.
        if (handle?.resumeMethod != null) {
            try {
                handle.resumeMethod.call(handle.instance)
                return
            } catch (e1: Exception) {
                error = e1
            }
        } else {
            val adjustClass = AttributionBridge.findClass(EventType.ADJUST.strClass)
            if (adjustClass != null) {
                val instance = AttributionBridge.instanceOf(adjustClass)
                if (instance != null) {
                    try {
                        for (member in ClassReflectionKt.functionsOf(adjustClass)) {
                            val candidate = member
                            val match = candidate
                            if ((candidate as ReflectedFunction).name == "onResume") {
                                found = match
                                break
                            }
                        }
                        val callable = found as ReflectedCallable?
                        callable?.call(instance)
                        return
                    } catch (e1: Exception) {
                        error = e1
                    }
                }
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        // add returns false for an activity already in the set, so an activity that is restarted
        // does not get a second observer.
        if (activity is ComponentActivity && observedActivities.add(activity)) {
            val app = application
            val events = app.events
            val owner = activity as LifecycleOwner
            val observer = MultiLambda(6, app, activity)
            events.observe(owner, ObserverAdapter(observer))
        }
    }

    /**
     * Stopping does not remove the activity from observedActivities; an entry leaves the set only
     * when its weak key is collected.
     */
    override fun onActivityStopped(activity: Activity) {
    }
}
