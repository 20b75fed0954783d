/*
 * Dependency-injection base for CastWarningFragment, using the same Hilt wiring as
 * Hilt_CastFragment but on BaseDialogFragment. getContext returns a FragmentComponentManager
 * wrapper built once. The fragment component is created lazily under a lock. On first attach the
 * component is created and cast to CastWarningEntryPoint, and the injected flag stops the second
 * onAttach overload from repeating this.
 */
package co.solvaza.lgremote.views.cast

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import co.solvaza.lgremote.base.BaseDialogFragment
import co.solvaza.lgremote.databinding.LayoutCastFailedBinding
import dagger.hilt.internal.Preconditions
import unnamed.CastWarningEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponentManager
import android.content.ContextWrapper
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * The constructor is protected, so only subclasses such as CastWarningFragment create instances.
 */
abstract class Hilt_CastWarningFragment<T : ViewBinding> protected constructor() :
    BaseDialogFragment<LayoutCastFailedBinding>(LayoutCastFailedBinding::class.java), GeneratedComponentManager<Any> {
    /**
     * Context wrapper returned by getContext; it stays null until initComponentManager first runs.
     */
    private var componentManager: ContextWrapper? = null

    private var disableGetContextFix = false

    private var injected = false

    @Volatile
    private var generatedComponentManager: FragmentComponentManager? = null

    val componentManagerLock = Any()

    override fun getContext(): Context? {
        // A detached fragment reports a null context unless the fix is disabled, in which case the
        // earlier wrapper is returned.
        return if (super.getContext() == null && !disableGetContextFix) null else {
            initComponentManager()
            componentManager
        }
    }

    private fun initComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // Read once alongside the wrapper; later context changes do not update it.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked locking with a volatile field, so FragmentComponentManager is constructed at most once.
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
     * Wraps the default factory so view models created for this dialog can receive Hilt-provided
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
        // Both onAttach overloads share this flag, so the component is fetched and cast at most
        // once per instance.
        if (!injected) {
            injected = true
            // The cast throws ClassCastException at attach time if the component does not
            // implement CastWarningEntryPoint.
            val castWarningEntryPoint = generatedComponent() as CastWarningEntryPoint
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val superLayoutInflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflating through the wrapped context gives views inflated here access to this
        // fragment's component.
        return superLayoutInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(superLayoutInflater, this)
        )
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A first attach passes because no wrapper exists yet; a later attach from a different
        // activity fails with IllegalStateException.
        Preconditions.checkState(
            componentManager == null || FragmentComponentManager.findActivity(
                componentManager!!
            ) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentManager()
        if (!injected) {
            injected = true
            val castWarningEntryPoint = generatedComponent() as CastWarningEntryPoint
        }
    }
}
