/*
 * Injects this fragment's dependencies and hands it a context that carries its dependency
 * component. On attach, it wraps the host context once, builds a fragment component the first time
 * one is needed, and copies managers from the singleton component into the fragment's fields.
 * getContext, onGetLayoutInflater and the view-model factory all go through that wrapper, so views
 * and view models see the injected context. Injected fields can be read only after onAttach, and
 * attaching to a second activity fails a state check.
 */
package co.solvaza.lgremote.views.otherapps

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import co.solvaza.lgremote.base.BaseFragment
import co.solvaza.lgremote.databinding.FragmentOtherAppsBinding
import unnamed.AdsManager
import unnamed.AppPrefsStore
import unnamed.BillingClientManager
import unnamed.EntitlementManager
import unnamed.EventSink
import unnamed.FragmentComponentImpl
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import unnamed.OtherAppsFragment_GeneratedInjector
import dagger.hilt.internal.Preconditions
import unnamed.QuotaManager
import unnamed.RatingManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import unnamed.SingletonComponentImpl
import dagger.hilt.android.flags.FragmentGetContextFix
import androidx.viewbinding.ViewBinding

/**
 * Injection base of [OtherAppsFragment].
 */
abstract class Hilt_OtherAppsFragment<T : ViewBinding> : BaseFragment<T>(FragmentOtherAppsBinding::class.java), GeneratedComponentManager<Any> {

  private var componentManager: ContextWrapper? = null

  /**
   * Set from the fragment getContext fix flag; when it is true, getContext keeps returning the
   * wrapper even after the host context has become null.
   */
  private var hasContext: Boolean = false

  final override fun getContext(): Context? {
    // Null is returned only when there is no host context and the flag did not ask to keep the
    // wrapper.
    if (super.getContext() == null && !hasContext) {
      return null
    }
    ensureComponentManager()
    return componentManager
  }

  fun ensureComponentManager() {
    if (componentManager == null) {
      // Built only on the first call, from the host context at that moment, so later calls reuse
      // the first attach's context.
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
      hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
    }
  }

  /**
   * The default factory is wrapped rather than replaced, so view models can still be built the
   * default way.
   */
  final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
      get() = DefaultViewModelFactories.getFragmentFactory(this,
        super.defaultViewModelProviderFactory)

  @Volatile
  private var component: FragmentComponentManager? = null

  private val componentLock = Any()

  private var injected = false

  /**
   * Returns the generated component used to inject dependencies into this fragment.
   */
  final override fun generatedComponent(): Any {
    // This is double-checked locking: the volatile field lets the unlocked check skip the lock
    // once a component exists, and the locked recheck stops two threads from both building one.
    if (this.component == null) {
      synchronized(this.componentLock) {
          if (this.component == null) {
            this.component = FragmentComponentManager(this)
          }
        }
    }
    return this.component!!.generatedComponent()
  }

  /**
   * Injects the dependencies of this fragment from the generated component.
   */
  fun injectMembers() {
    if (!this.injected) {
      // The flag is set before injecting, and both onAttach overloads call this method, so fields
      // are assigned once per instance.
      this.injected = true
      // The component must implement both the injector interface and FragmentComponentImpl, or
      // these casts throw ClassCastException.
      val options : OtherAppsFragment_GeneratedInjector  = generatedComponent() as OtherAppsFragment_GeneratedInjector
      val fragmentComponent : OtherAppsFragment  = this as OtherAppsFragment
      val fragmentComponentImpl : FragmentComponentImpl  = (options as FragmentComponentImpl)
      val singletonComponentImpl : SingletonComponentImpl  = fragmentComponentImpl.singletonComponent
      fragmentComponent.eventTrackingManager  = singletonComponentImpl.eventTrackingManagerProvider.get() as EventSink
      singletonComponentImpl.appPrefsStoreProvider.get() as AppPrefsStore
      fragmentComponent.settingsManager  = singletonComponentImpl.settingsManagerProvider.get() as RatingManager
      fragmentComponent.quotaManager  = singletonComponentImpl.quotaManagerProvider.get() as QuotaManager
      fragmentComponent.billingClientManager  = singletonComponentImpl.billingClientManagerProvider.get() as BillingClientManager
      fragmentComponent.entitlementManager  = singletonComponentImpl.entitlementManagerProvider.get() as EntitlementManager
      fragmentComponent.adManager  = singletonComponentImpl.adsManagerProvider.get() as AdsManager
    }
  }

  final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    var layoutInflater : LayoutInflater  = super.onGetLayoutInflater(savedInstanceState)
    // The inflater is cloned so that views inflated by this fragment get the wrapped context
    // instead of the bare activity.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
  }

  final override fun onAttach(context: Context) {
    super.onAttach(context)
    ensureComponentManager()
    injectMembers()
  }

  /**
   * Attaching again to a different activity is rejected, since the injected context would be stale.
   */
  final override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val contextWrapper = componentManager
    // The check passes on the first attach, when there is no wrapper yet, or when the wrapper
    // still resolves to this same activity.
    Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity),
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
    ensureComponentManager()
    injectMembers()
  }
}
