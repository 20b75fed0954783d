/*
 * Dependency-injection base for CastFragment, built on Hilt's FragmentComponentManager. The
 * fragment's context is replaced by a wrapper created once, on first attach or first context
 * request. The fragment component is created lazily and at most once. On the first attach,
 * injectIfNeeded takes four providers from the app component and assigns CastFragment's injected
 * fields, so those fields are usable from onAttach onward. Layout inflaters and the view model
 * factory are also routed through Hilt.
 */
package co.solvaza.lgremote.views.cast

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import co.solvaza.lgremote.base.BaseFragment
import co.solvaza.lgremote.databinding.FragmentCastBinding
import unnamed.SingletonComponentImpl
import dagger.hilt.internal.Preconditions
import unnamed.FragmentComponentImpl
import unnamed.CastFragmentEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponentManager
import android.content.ContextWrapper
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.internal.managers.FragmentComponentManager

abstract class Hilt_CastFragment<T : ViewBinding> :
    BaseFragment<FragmentCastBinding>(FragmentCastBinding::class.java) , GeneratedComponentManager<Any> {
    /**
     * Context wrapper returned by getContext; it stays null until initComponentManager runs.
     */
    private var componentManager: ContextWrapper? = null

    private var disableGetContextFix = false

    private var injected = false

    @Volatile
    private var generatedComponentManager: FragmentComponentManager? = null

    val componentManagerLock = Any()

    override fun getContext(): Context? {
        // While detached this returns null, unless the get-context fix is disabled, in which case
        // the wrapper made earlier is still returned.
        return if (super.getContext() == null && !disableGetContextFix) null else {
            initComponentManager()
            componentManager
        }
    }

    private fun initComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // The fix flag is read only once, together with the wrapper, from the context current
            // at that moment.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    protected fun injectIfNeeded() {
        // Both onAttach overloads call this, and the flag makes the field assignments happen only
        // once per instance.
        if (injected) {
            return
        }
        injected = true
        (generatedComponent() as CastFragmentEntryPoint).let {
            (this as CastFragment).apply {
                val appComponent: SingletonComponentImpl = (it as FragmentComponentImpl).appComponent
                tvManager = appComponent.deviceControls.get()
                preferences = appComponent.adsManager.get()
                eventTracker = appComponent.analyticsTracker.get()
                billingClientManager = appComponent.billingClientManager.get()
            }
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: the volatile field makes the published value visible, so FragmentComponentManager is
        // built at most once.
        if (generatedComponentManager == null) {
            synchronized(componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    /**
     * Wraps the default factory so view models created for this fragment can receive Hilt-provided
     * dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentManager()
        injectIfNeeded()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val superLayoutInflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflaters get a Hilt context wrapper, so views inflated here can reach the fragment
        // component.
        return superLayoutInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(superLayoutInflater, this)
        )
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A later attach must come from the same activity as the wrapper's; a retained fragment
        // moved to a new activity fails here with IllegalStateException.
        Preconditions.checkState(
            componentManager == null || FragmentComponentManager.findActivity(
                componentManager!!
            ) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentManager()
        injectIfNeeded()
    }
}
