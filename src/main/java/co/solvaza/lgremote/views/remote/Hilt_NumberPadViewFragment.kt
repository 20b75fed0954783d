/*
 * Base for NumberPadViewFragment that sets up dependency injection when the fragment attaches.
 * Attaching wraps the fragment's context in a component-aware ContextWrapper, then injects once.
 * The component manager is created lazily under a lock. Injection copies instances from the
 * app-level component's providers into the subclass's fields. getContext and the layout inflater
 * both hand out wrapped contexts so that lookups resolve through this fragment. The order
 * ensureComponentManager then inject is required, because inject depends on the component that the
 * wrapper setup makes reachable.
 */
package co.solvaza.lgremote.views.remote

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import co.solvaza.lgremote.base.BaseFragment
import co.solvaza.lgremote.databinding.FragmentNumberPadControlBinding
import unnamed.AdsManager
import unnamed.AnalyticsTracker
import unnamed.AppPrefsStore
import unnamed.BillingClientManager
import dagger.hilt.android.flags.FragmentGetContextFix
import unnamed.DeviceControls
import unnamed.EntitlementManager
import dagger.hilt.android.components.FragmentComponent
import unnamed.FragmentComponentImpl
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import unnamed.QuotaManager
import unnamed.RatingManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * BaseFragment always receives FragmentNumberPadControlBinding's class, whatever T is.
 */
abstract class Hilt_NumberPadViewFragment<T : ViewBinding> :
  BaseFragment<T>(FragmentNumberPadControlBinding::class.java), GeneratedComponentManager<Any?> {
  /**
   * Stays null until ensureComponentManager runs with the fragment's context; after that it is
   * never replaced.
   */
  var componentManager: ContextWrapper? = null
  /**
   * Captured alongside the wrapper. When true, getContext keeps returning the wrapper even after
   * the fragment's own context has become null.
   */
  var disableGetContextFix: Boolean = false

  /**
   * Guards only the first creation of generatedComponent.
   */
  val componentManagerLock: Any = Any()

  @Volatile
  var generatedComponent: FragmentComponentManager? = null

  /**
   * Both onAttach overloads call inject, and this flag makes the second call a no-op.
   */
  var injected: Boolean = false

  /**
   * Only the first call builds anything, so the wrapper keeps the base context from the first
   * attach.
   */
  fun ensureComponentManager() {
      if (componentManager == null) {
          componentManager =
              FragmentComponentManager.createContextWrapper(
                  /*base=*/super@Hilt_NumberPadViewFragment.getContext(), /*fragment=*/this
              )
          disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super@Hilt_NumberPadViewFragment.getContext())
      }

  }

  /**
   * The flag is set before any lookup, so if a cast below throws, a later call will not retry the
   * injection.
   */
  fun inject() {
      if (!injected) {
          injected = true
          val fragmentComponentManager = generatedComponent() as FragmentComponent
          // Throws ClassCastException for any subclass other than NumberPadViewFragment.
          val aNumberPadViewFragment = this as NumberPadViewFragment
          val fragmentComponentImpl = fragmentComponentManager as FragmentComponentImpl
          val appComponentImpl = fragmentComponentImpl.appComponent
          aNumberPadViewFragment.eventTrackingManager = (appComponentImpl.analyticsTracker).get() as AnalyticsTracker
          aNumberPadViewFragment.tvManager = (appComponentImpl.deviceControls).get() as DeviceControls
          aNumberPadViewFragment.preferenceManager = (appComponentImpl.adsManager).get() as AdsManager
          aNumberPadViewFragment.billingClientManager = (appComponentImpl.billingClientManager).get() as BillingClientManager
          aNumberPadViewFragment.deviceManager = (appComponentImpl.quotaManager).get() as QuotaManager
          aNumberPadViewFragment.keySender = (appComponentImpl.entitlementManager).get() as EntitlementManager
          aNumberPadViewFragment.adManager = (appComponentImpl.ratingManagerProvider).get() as RatingManager
          (appComponentImpl.appPrefsStore).get() as AppPrefsStore
      }

  }

  /**
   * Returns null when the fragment has no context and the fix is enabled (the usual detached
   * case); otherwise it returns the wrapper, creating it if needed.
   */
  final override fun getContext(): Context? {
      if (super.getContext() == null && !disableGetContextFix) {
          return null
      }

      ensureComponentManager()
      return componentManager
  }

  /**
   * Wraps the base factory so that view models can be supplied by Hilt, with the base factory as
   * the fallback.
   */
  final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
      get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

  /**
   * Double-checked locking: check, lock, then check again, so concurrent first calls build one
   * manager. Each call then asks that manager for the component.
   */
  final override fun generatedComponent(): Any {
      if (generatedComponent == null) {
          synchronized(componentManagerLock) {
              if (generatedComponent == null) {
                  generatedComponent = FragmentComponentManager(/*fragment=*/this)
              }
          }
      }

      return generatedComponent!!.generatedComponent()
  }


  /**
   * super.onAttach runs first so the fragment has a base context to wrap before injection.
   */
  final override fun onAttach(context: Context) {
      super.onAttach(context)
      ensureComponentManager()
      inject()
  }


  /**
   * Inflated views get a context wrapper tied to this fragment rather than the plain activity
   * context.
   */
  final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
      val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(/*base=*/layoutInflater, /*fragment=*/this))
  }


  /**
   * If a wrapper already exists for a different activity, for example after a retained fragment
   * reattaches, checkState throws IllegalStateException. Otherwise both following calls are no-ops
   * once done.
   */
  final override fun onAttach(activity: Activity) {
      super.onAttach(activity)
      val contextWrapper = componentManager
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
      ensureComponentManager()
      inject()
  }
}
