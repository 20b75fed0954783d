package unnamed

import android.app.Application

/**
 * Supplies the Application's singleton component to Hilt's ApplicationComponentManager.
 * [kind] is the supplier's case in the merged code (28: MyApplication).
 */
class ComponentSupplier(private val application: Any, private val kind: Int) :
    dagger.hilt.android.internal.managers.ComponentSupplier {
    override fun get(): Any = SingletonComponentImpl(application as Application)
}
