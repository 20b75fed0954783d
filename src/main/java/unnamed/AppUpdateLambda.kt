/*
 * A zero-argument function whose variant picks what it produces: the Play app update manager for
 * 0, a PreferenceStore for 1, an AppUpdateStateListener for 2, and for any other value it
 * registers the application's listener on its update manager and returns Unit.
 */
package unnamed

import co.solvaza.library.views.BaseApplication
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import kotlin.jvm.internal.Lambda

class AppUpdateLambda(
    @JvmField val application: BaseApplication,
    @JvmField val variant: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (variant) {
        0 -> AppUpdateManagerFactory.create(application)
        1 -> PreferenceStore(application)
        2 -> AppUpdateStateListener(application)
        else -> {
            // Reading the lazy's value creates the listener on first use, before it is registered.
            application.appUpdateManager.registerListener(
                application.appUpdateStateListenerLazy.value as InstallStateUpdatedListener
            )
            Unit
        }
    }
}
