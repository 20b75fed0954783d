package unnamed

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.contextaware.OnContextAvailableListener
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Injects the older direct stores, which ActivityInjector has no kind for, once the activity has
 * a context: the app's singletons, and a DirectStoreHandler of their own. Each runs once.
 */
class ContextAvailableCallbackTwo(private val activity: ComponentActivity) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        val singletons = ((activity as GeneratedComponentManager<*>).generatedComponent() as ActivityComponentImpl).singletonComponent
        // The four stores (DirectStoreActivity, DirectStoreAprilTwoActivity, DirectStoreXmasActivity,
        // DirectStoreXmasHActivity) declare these public fields under the same names, with no type in common.
        val field = activity.javaClass::getField
        if (field("injected").getBoolean(activity)) return
        field("injected").setBoolean(activity, true)
        mapOf(
            "directStoreHandler" to DirectStoreHandler(),
            "billingClientManager" to singletons.billingClientManagerProvider.get(),
            "eventTrackingManager" to singletons.eventTrackingManagerProvider.get(),
            "appManager" to singletons.appManagerProvider.get(),
            "adsManager" to singletons.adsManagerProvider.get(),
        ).forEach { (name, value) -> field(name).set(activity, value) }
    }
}
