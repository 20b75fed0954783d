package co.solvaza.lgremote.views.splash

import android.app.Activity
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModelProvider
import co.solvaza.lgremote.base.BaseLgSplashActivity
import co.solvaza.lgremote.databinding.ActivitySplashBinding
import unnamed.ActivityInjector
import unnamed.ComponentManager
import unnamed.GeneratedComponentManager
import unnamed.SerialKind2
import unnamed.ToolbarDelegate
import androidx.viewbinding.ViewBinding

/**
 * The splash binding class is fixed here for every subclass.
 */
abstract class Hilt_SplashActivity<T : ViewBinding> :

    BaseLgSplashActivity<T>(ActivitySplashBinding::class.java),

    GeneratedComponentManager<Any> {



    @JvmField

    var savedStateHandleHolder: ToolbarDelegate? = null



    // Double-checked locking guards the lazy creation of the component manager.

    @Volatile

    @JvmField

    var componentManager: ComponentManager? = null



    @JvmField

    val componentLock = Any()



    @JvmField

    var injected = false



    init {

        // Injection runs when a context first becomes available. The cast throws if this instance
        // is not a SplashActivity.
        addOnContextAvailableListener(ActivityInjector(16, this as SplashActivity))

    }



    /**

     * Returns the [ComponentManager], creating it on first use.

     */

    final fun getComponentManager(): ComponentManager? {



        if (componentManager == null) {

            synchronized(componentLock) {



                // Checked again inside the lock, so two threads that both saw null cannot create
                // two managers.
                if (componentManager == null) {

                    componentManager = ComponentManager(this as Activity)

                }



            }

        }



        return componentManager

    }



    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.`Factory` {

        // Wraps the default factory instead of replacing it.
        return SerialKind2.createViewModelFactory(

            this,

            super.getDefaultViewModelProviderFactory(),

        )

    }



    /**

     * Returns the generated component of this activity.

     */

    final override fun generatedComponent(): Any = getComponentManager()!!.generatedComponent()



    @CallSuper

    override fun onCreate(bundle: Bundle?) {

        super.onCreate(bundle)



        // Without a component-managing application, no saved-state holder is created and it stays
        // null.
        if (application !is GeneratedComponentManager<*>) return



        savedStateHandleHolder =

            getComponentManager()!!.createSavedStateHolder().also {

                // Extras are only handed over once the holder reports ready.
                if (it.isReady()) {

                    it.extras = this.defaultViewModelCreationExtras

                }

            }

    }

    final override fun onDestroy() {

        super.onDestroy()

        // Safe call, because onCreate may have returned before creating the holder. Clearing the
        // extras stops the holder from keeping them after destroy.
        savedStateHandleHolder?.extras = null

    }

}
