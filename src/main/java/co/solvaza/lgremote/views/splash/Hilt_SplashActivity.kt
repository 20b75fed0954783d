/*
 * Serves as the Hilt base for SplashActivity. It registers an injector that runs once a context is
 * available. It lazily builds the activity component manager and routes the generated component
 * and the view-model factory through it. When the application is a Hilt component manager,
 * onCreate fetches the SavedStateHandleHolder, and onDestroy clears it.
 */
package co.solvaza.lgremote.views.splash

import android.app.Activity
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModelProvider
import co.solvaza.lgremote.base.BaseLgSplashActivity
import co.solvaza.lgremote.databinding.ActivitySplashBinding
import unnamed.ActivityInjector
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import androidx.viewbinding.ViewBinding

abstract class Hilt_SplashActivity<T : ViewBinding> :

    BaseLgSplashActivity<T>(ActivitySplashBinding::class.java),

    GeneratedComponentManager<Any> {



    @JvmField

    var savedStateHandleHolder: SavedStateHandleHolder? = null



    // Double-checked locking guards the lazy creation of the component manager.

    @Volatile

    @JvmField

    var componentManager: ActivityComponentManager? = null



    @JvmField

    val componentLock = Any()



    @JvmField

    var injected = false



    init {

        // The listener fires once the context is available, before onCreate. The cast throws
        // ClassCastException for any instance that is not a SplashActivity.
        addOnContextAvailableListener(ActivityInjector(16, this as SplashActivity))

    }



    /**

     * Returns the [ActivityComponentManager], creating it on first use.

     */

    final fun getComponentManager(): ActivityComponentManager? {



        if (componentManager == null) {

            synchronized(componentLock) {



                // The second null check inside the lock lets two threads that both passed the
                // outer check create only one manager.
                if (componentManager == null) {

                    componentManager = ActivityComponentManager(this as Activity)

                }



            }

        }



        return componentManager

    }



    /**
     * The default factory is wrapped, so Hilt view models are created with injection while other
     * view models fall back to the default.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.`Factory`

        get() = DefaultViewModelFactories.getActivityFactory(

            this,

            super.defaultViewModelProviderFactory,

        )



    /**

     * Returns the generated component of this activity.

     */

    final override fun generatedComponent(): Any = getComponentManager()!!.generatedComponent()



    @CallSuper

    override fun onCreate(bundle: Bundle?) {

        super.onCreate(bundle)



        // Without a Hilt application the holder stays null, and onDestroy then skips clearing it.
        if (application !is GeneratedComponentManager<*>) return



        savedStateHandleHolder =

            getComponentManager()!!.getSavedStateHandleHolder().also {

                // Extras are handed over only while the holder has none (it reports invalid).
                if (it.isInvalid()) {

                    it.setExtras(this.defaultViewModelCreationExtras)

                }

            }

    }

    final override fun onDestroy() {

        super.onDestroy()

        // The ?. skips clearing when onCreate returned early and left the holder null.
        savedStateHandleHolder?.clear()

    }

}
