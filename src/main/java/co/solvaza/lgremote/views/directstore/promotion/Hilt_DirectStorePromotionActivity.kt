package co.solvaza.lgremote.views.directstore.promotion

import android.os.Bundle
import co.solvaza.lgremote.databinding.ActivityDirectStorePromotionBinding
import unnamed.ComponentHolder
import unnamed.ComponentManager
import unnamed.ContextReadyListener
import unnamed.SerialKind2
import unnamed.ToolbarDelegate
import androidx.viewbinding.ViewBinding
import unnamed.ViewModelProviderFactory

abstract class Hilt_DirectStorePromotionActivity<T : ViewBinding> :
    BaseDSTimerActivity<T>(ActivityDirectStorePromotionBinding::class.java), ComponentHolder {
    /**
     * Double-checked locking. Volatile makes the write visible to other threads, and the lock
     * ensures only one ComponentManager is built.
     */
    @Volatile
    @JvmField
    var componentManager: ComponentManager? = null

    val componentManagerLock: Any = Any()

    var savedStateHandleHolder: ToolbarDelegate? = null
    var injected: Boolean = false

    /**
     * Registered in init so the listener runs as soon as a context is available, before onCreate.
     */
    init {
        addOnContextAvailableListener(
            ContextReadyListener(5, this as DirectStorePromotionActivity)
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
        // The holder is fetched only when the application is a ComponentHolder. Otherwise it stays
        // null and onDestroy skips the cleanup.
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
