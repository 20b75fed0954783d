/*
 * Connects DirectStorePromotionActivity to Dagger Hilt on top of BaseDSTimerActivity. It registers
 * an injector for when the context becomes available and builds one ActivityComponentManager
 * lazily. View model creation goes through Hilt's activity factory, and a SavedStateHandleHolder
 * is fetched in onCreate and cleared in onDestroy. The binding class is fixed to
 * ActivityDirectStorePromotionBinding here, while the type parameter T is left to the subclass.
 */
package co.solvaza.lgremote.views.directstore.promotion

import android.os.Bundle
import co.solvaza.lgremote.databinding.ActivityDirectStorePromotionBinding
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.ActivityComponentManager
import unnamed.ActivityInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.ViewModelProvider

abstract class Hilt_DirectStorePromotionActivity<T : ViewBinding> :
    BaseDSTimerActivity<T>(ActivityDirectStorePromotionBinding::class.java), GeneratedComponentManager<Any> {
    /**
     * Double-checked locking. Volatile makes the write visible to other threads, and the lock
     * ensures only one ActivityComponentManager is built.
     */
    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null

    /**
     * This is the lock object for the synchronized block in getComponentManager.
     */
    val componentManagerLock: Any = Any()

    var savedStateHandleHolder: SavedStateHandleHolder? = null
    @JvmField
    var injected: Boolean = false

    /**
     * Because of the cast, only a DirectStorePromotionActivity can be built from this class; any
     * other subclass throws ClassCastException during construction.
     */
    init {
        addOnContextAvailableListener(
            ActivityInjector(5, this as DirectStorePromotionActivity)
        )
    }

    /**
     * The superclass factory is wrapped so that view models requested from this activity go
     * through Hilt's activity-level factory.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(
                this,
                super.defaultViewModelProviderFactory,
            )

    final override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    fun getComponentManager(): ActivityComponentManager {
        // The second null check inside the lock stops two threads that both saw null from each
        // building a manager.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder is fetched only when the application is a GeneratedComponentManager. Otherwise it stays
        // null and onDestroy skips the cleanup.
        if (application is GeneratedComponentManager<*>) {
            savedStateHandleHolder = (getComponentManager().getSavedStateHandleHolder())
            if ((savedStateHandleHolder as SavedStateHandleHolder).isInvalid()) {
                (savedStateHandleHolder as
                        SavedStateHandleHolder).setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    final override fun onDestroy() {
        // The holder is cleared after the superclass teardown, matching the fetch in onCreate.
        super.onDestroy()
        if (savedStateHandleHolder != null) {
            (savedStateHandleHolder as SavedStateHandleHolder).clear()
        }
    }
}
