/*
 * Gives HomeV2Fragment its dependencies and a component-aware context through Hilt's fragment
 * component manager. On attach, initContextWrapper wraps the host context once. Then inject asks
 * generatedComponent for the fragment component, reaches its singleton component and copies eight
 * managers into the subclass's lateinit fields. getContext, onGetLayoutInflater and
 * defaultViewModelProviderFactory all go through the same component, so views and view models
 * created later see the same bindings. The context wrapper, the lazily built component manager and
 * the injected flag are per-instance state that these methods share.
 */
package co.solvaza.lgremote.views.homev2

import dagger.hilt.android.flags.FragmentGetContextFix
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import co.solvaza.lgremote.base.BaseFragment
import co.solvaza.lgremote.databinding.FragmentHomeV2Binding
import dagger.hilt.internal.Preconditions
import unnamed.FragmentComponentImpl
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import unnamed.HomeV2FragmentInjector
import androidx.viewbinding.ViewBinding
import unnamed.AdsManager
import unnamed.BillingClientManager
import unnamed.DayZeroPromotionManager
import unnamed.DeviceControls
import unnamed.EntitlementManager
import unnamed.EventSink
import unnamed.QuotaManager
import unnamed.RatingManager
import androidx.lifecycle.ViewModelProvider

/**
 * The binding class is fixed to FragmentHomeV2Binding whatever T is. inject casts this to
 * HomeV2Fragment, so any other subclass fails with a ClassCastException during attach.
 */
abstract class Hilt_HomeV2Fragment<T : ViewBinding> : BaseFragment<T>(FragmentHomeV2Binding::class.java), GeneratedComponentManager<Any?> {
    private var contextWrapper: ContextWrapper? = null
    private var disableGetContext = false

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    /**
     * Before attach, super.getContext() is null and this returns null. Only when disableGetContext
     * was set does it fall through to building or returning the wrapper.
     */
    final override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContext) {
            return null
        }
        initContextWrapper()
        return contextWrapper
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    private fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // The flag is read once, when the wrapper is first made, and it is never reset
            // afterwards.
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        inject()
    }

    /**
     * Inflaters handed to this fragment are cloned onto a component-aware wrapper, so views
     * inflated through them can reach the fragment's bindings.
     */
    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this)
        )
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // A fragment reattached to a different activity would still hold a wrapper for the old
        // one. This check throws instead of reusing that stale context.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        inject()
    }

    final override fun generatedComponent(): Any? {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    protected fun inject() {
        // Both onAttach overloads call inject, and this flag makes only the first call fill the
        // fields.
        if (!injected) {
            injected = true
            val injector = generatedComponent() as HomeV2FragmentInjector
            val fragment = this as HomeV2Fragment
            // Every manager comes from a provider on the singleton component, so the fragment
            // component adds no bindings of its own here.
            val singletonComponent = (injector as FragmentComponentImpl).singletonComponent
            fragment.tvManager = singletonComponent.tvManagerProvider.get() as DeviceControls
            fragment.eventTrackingManager = singletonComponent.eventTrackingManagerProvider.get() as EventSink
            fragment.adsManager = singletonComponent.adsManagerProvider.get() as AdsManager
            fragment.ratingManager = singletonComponent.ratingManagerProvider.get() as RatingManager
            fragment.billingClientManager = singletonComponent.billingClientManagerProvider.get() as BillingClientManager
            fragment.quotaManager = singletonComponent.quotaManagerProvider.get() as QuotaManager
            fragment.entitlementManager = singletonComponent.entitlementManagerProvider.get() as EntitlementManager
            fragment.dayZeroPromotionManager = singletonComponent.dayZeroPromotionManagerProvider.get() as DayZeroPromotionManager
        }
    }
}
