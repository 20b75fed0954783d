/*
 * Fills the dependency fields of four direct-store activities once the activity's context is
 * available. The managers come from the app's singleton component, reached through the activity's
 * generated Hilt component, while each activity gets a new DirectStoreHandler of its own. An
 * injected flag on each activity guards the work, so a later callback for the same instance keeps
 * the objects it was first given. Any other activity class gets nothing.
 */
package unnamed

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.contextaware.OnContextAvailableListener
import co.solvaza.lgremote.views.directstore.april.DirectStoreAprilTwoActivity
import co.solvaza.lgremote.views.directstore.other.DirectStoreActivity
import co.solvaza.lgremote.views.directstore.xmas.DirectStoreXmasActivity
import co.solvaza.lgremote.views.directstore.xmas.DirectStoreXmasHActivity
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Injects the older direct stores, which ActivityInjector has no kind for, once the activity has
 * a context: the app's singletons, and a DirectStoreHandler of their own. Each runs once.
 */
class ContextAvailableCallbackTwo(private val activity: ComponentActivity) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        // The activity must be a GeneratedComponentManager whose component is an
        // ActivityComponentImpl, or these casts throw ClassCastException. They run before the
        // class check, so this holds for every activity the listener is added to.
        val singletons = ((activity as GeneratedComponentManager<*>).generatedComponent() as ActivityComponentImpl).singletonComponent
        // The branch is chosen by the activity's concrete class. An activity of any other class
        // falls through with no fields set.
        when (activity) {
            is DirectStoreActivity -> if (!activity.injected) {
                // This is set before the assignments, so a second call on the same instance skips
                // the whole branch and keeps the first objects.
                activity.injected = true
                // Only the handler is new for each activity; the four managers below come from the
                // shared singleton providers.
                activity.directStoreHandler = DirectStoreHandler()
                activity.billingClientManager = singletons.billingClientManagerProvider.get()
                activity.eventTrackingManager = singletons.eventTrackingManagerProvider.get()
                activity.appManager = singletons.appManagerProvider.get()
                activity.adsManager = singletons.adsManagerProvider.get()
            }
            is DirectStoreAprilTwoActivity -> if (!activity.injected) {
                // Same steps as the DirectStoreActivity branch, for this store class.
                activity.injected = true
                activity.directStoreHandler = DirectStoreHandler()
                activity.billingClientManager = singletons.billingClientManagerProvider.get()
                activity.eventTrackingManager = singletons.eventTrackingManagerProvider.get()
                activity.appManager = singletons.appManagerProvider.get()
                activity.adsManager = singletons.adsManagerProvider.get()
            }
            is DirectStoreXmasActivity -> if (!activity.injected) {
                activity.injected = true
                activity.directStoreHandler = DirectStoreHandler()
                activity.billingClientManager = singletons.billingClientManagerProvider.get()
                activity.eventTrackingManager = singletons.eventTrackingManagerProvider.get()
                activity.appManager = singletons.appManagerProvider.get()
                activity.adsManager = singletons.adsManagerProvider.get()
            }
            is DirectStoreXmasHActivity -> if (!activity.injected) {
                activity.injected = true
                activity.directStoreHandler = DirectStoreHandler()
                activity.billingClientManager = singletons.billingClientManagerProvider.get()
                activity.eventTrackingManager = singletons.eventTrackingManagerProvider.get()
                activity.appManager = singletons.appManagerProvider.get()
                activity.adsManager = singletons.adsManagerProvider.get()
            }
        }
    }
}
