/*
 * Provides Hilt injection for ReviewDialogFragment, which must be the concrete subclass. On
 * attach, either onAttach overload first creates a Hilt context wrapper around the host context,
 * then injects the rating preferences and review manager from the app component, guarded so
 * injection happens once. getContext returns that wrapper, layout inflaters are cloned onto a
 * wrapper, and the view-model factory goes through Hilt's defaults. The component holder is built
 * lazily under a lock the first time generatedComponent is called.
 */
package co.solvaza.lgremote.views.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import co.solvaza.lgremote.base.BaseDialogFragment
import co.solvaza.lgremote.databinding.FragmentReviewDialogBinding
import unnamed.AppPrefsStore
import dagger.hilt.internal.Preconditions
import dagger.hilt.android.internal.managers.FragmentComponentManager
import unnamed.FragmentComponentImpl
import unnamed.FragmentEntryPoint
import android.content.ContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.flags.FragmentGetContextFix

@Suppress("UNCHECKED_CAST")
abstract class Hilt_ReviewDialogFragment<T : ViewBinding> :
    BaseDialogFragment<T>(FragmentReviewDialogBinding::class.java as Class<T>),
        GeneratedComponentManager<Any> {

    
           /**
            * Hilt context wrapper around the host context; null until the first attach, then
            * returned by getContext.
            */
           var componentManager: ContextWrapper? = null

    
           /**
            * Read once, when the wrapper is built; getContext uses it to decide whether to return
            * null before the fragment is attached.
            */
           var contextFixEnabled: Boolean = false

    
           /**
            * Volatile so the unlocked null check in generatedComponent sees a holder published by
            * another thread.
            */
           @Volatile
    
           var `generatedComponentManager`: FragmentComponentManager? = null

    
           val componentManagerLock: Any = Any()

    
           /**
            * Set before injecting, so calls from both onAttach overloads inject only once.
            */
           var injected: Boolean = false

    
    fun `initializeComponentManager`() {
    
                // Builds the wrapper only on the first call, so later calls from getContext or
                // onAttach keep the same one.
                if (`componentManager`  ==  null) {
    
          `componentManager` = FragmentComponentManager.createContextWrapper(super.getContext(), this)
    
          `contextFixEnabled` = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
    
        }
    
      }

    
           final override fun getContext(): Context? {
    
        // Before attach, super.getContext() is null; with the flag false, null is returned rather
        // than building a wrapper around null.
        if (super.getContext()  ==  null && !`contextFixEnabled`) {
    
          return null
    
        }
    
        `initializeComponentManager`()
    
        return `componentManager`
    
      }

    
           final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    
            get()  {
    
    
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.defaultViewModelProviderFactory)
    
      }

    
    /**
    
     * Returns the component, creating its holder once under the lock.
    
     */
     final override fun generatedComponent(): Any {
    
        if (`generatedComponentManager`  ==  null) {
    
          synchronized(`componentManagerLock`) {
    
            if (`generatedComponentManager`  ==  null) {
    
        `generatedComponentManager` = FragmentComponentManager(this)
    
            }
    
          }
    
        }
    
        return `generatedComponentManager`!!.generatedComponent()
    
      }

    
     final override fun `onAttach`(`context`: Context) {
    
          super.onAttach(`context`)
    
          `initializeComponentManager`()
    
          `injectOnce`()
    
      }

    
     final override
    
    fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    
        val inflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
    
        // Cloning onto the wrapper gives inflated views a context that Hilt can resolve from this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    
      }

    
    fun `injectOnce`() {
       if (!`injected`) {
        `injected` = true
        val entryPoint =
          generatedComponent() as FragmentEntryPoint
        (this as ReviewDialogFragment).ratingPreferences =
            (entryPoint as FragmentComponentImpl).appComponent.appPrefsProvider.get() as AppPrefsStore
        (this as ReviewDialogFragment).reviewManager = entryPoint.appComponent.appReviewManagerProvider.get()
      }
    }

    
     final override
    
    fun onAttach(activity: Activity) {
    
          super.onAttach(activity)
    
        // The fragment must not be re-attached to a different activity
        val componentManager = this.componentManager
        // On the first attach no wrapper exists yet, so the check passes.
        val attachedToSameActivity: Boolean =
          componentManager  ==  null ||
                FragmentComponentManager.findActivity(componentManager) ==  activity
    
        Preconditions.checkState(
            attachedToSameActivity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
    
          `initializeComponentManager`()
    
          `injectOnce`()
    
      }
}
