package co.solvaza.lgremote.views.directstore.streak

import android.os.Bundle
import co.solvaza.lgremote.base.BaseDirectStore
import co.solvaza.lgremote.databinding.ActivityDirectStoreStreakBinding
import unnamed.ComponentHolder
import unnamed.ComponentManager
import unnamed.ContextReadyListener
import unnamed.SerialKind2
import unnamed.ToolbarDelegate
import androidx.viewbinding.ViewBinding
import unnamed.ViewModelProviderFactory

/**
 * This subclasses BaseDirectStore rather than BaseDSTimerActivity, so no timer logic runs for this
 * store.
 */
abstract class Hilt_DirectStoreStreakActivity<T : ViewBinding> :
    BaseDirectStore<T>(ActivityDirectStoreStreakBinding::class.java), ComponentHolder {
    /**
     * Double-checked locking. Volatile publishes the instance to other threads, and the lock
     * ensures only one ComponentManager is built.
     */
    @Volatile
    @JvmField
    var componentManager: ComponentManager? = null

    val componentManagerLock: Any = Any()

    var savedStateHandleHolder: ToolbarDelegate? = null
    var injected: Boolean = false

    /**
     * Registered in init so the listener runs once a context is available, ahead of onCreate.
     */
    init {
        addOnContextAvailableListener(
            ContextReadyListener(6, this as DirectStoreStreakActivity)
        )
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProviderFactory {
        return SerialKind2.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory(),
            )
    }

    final override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    fun getComponentManager(): ComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder is set only when the application is a ComponentHolder. Otherwise it stays
        // null and onDestroy does nothing.
        if (application is ComponentHolder) {
            savedStateHandleHolder = (getComponentManager().getSavedStateHandleHolder())
            if ((savedStateHandleHolder as ToolbarDelegate).isNeeded()) {
                (savedStateHandleHolder as
                        ToolbarDelegate).creationExtras = defaultViewModelCreationExtras
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Drops the creation extras so the holder does not keep this activity's extras after it is
        // destroyed.
        if (savedStateHandleHolder != null) {
            (savedStateHandleHolder as ToolbarDelegate).creationExtras = null
        }
    }
}
