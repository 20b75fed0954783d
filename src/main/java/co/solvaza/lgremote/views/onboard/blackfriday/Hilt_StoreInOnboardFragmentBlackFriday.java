/*
 * Gives the Black Friday onboarding fragment its view binding and its Hilt injection. On attach,
 * the host context is wrapped once in a component context, then inject runs at most once through
 * the lazily created FragmentComponentManager. getContext and onGetLayoutInflater hand out that
 * wrapper, so lookups and inflated views use it. Re-attaching to a different activity fails the
 * state check.
 */
package co.solvaza.lgremote.views.onboard.blackfriday;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.solvaza.lgremote.databinding.FragmentStoreInOnboardBlackFridayBinding;
import co.solvaza.library.views.base.CommonBaseFragment;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.StoreInOnboardFragmentBlackFridayComponent;

public abstract class Hilt_StoreInOnboardFragmentBlackFriday extends CommonBaseFragment<FragmentStoreInOnboardBlackFridayBinding> implements GeneratedComponentManager {
  public Hilt_StoreInOnboardFragmentBlackFriday() {
    super(FragmentStoreInOnboardBlackFridayBinding.class);
  }

  /**
   * Created once from the first host context and kept for the life of the fragment object.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read alongside the wrapper's creation and only ever set there. So when it is true,
   * contextWrapper is already non-null.
   */
  public boolean disableGetContextFix;

  // Generated Component
  public volatile FragmentComponentManager componentManager;

  // Used to ensure thread safety of componentManager
  public final Object componentManagerLock = new Object();
  /**
   * Guards against injecting twice when onAttach runs more than once.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Built under the lock so concurrent callers share one manager.
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initContextWrapper() {
    // Only the first call builds the wrapper. Later calls keep the existing one even if the host
    // context has changed.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call cannot inject a second time.
      injected = true;
      ((StoreInOnboardFragmentBlackFridayComponent) generatedComponent()).injectStoreInOnboardFragmentBlackFriday((StoreInOnboardFragmentBlackFriday) this);
    }
  }

  @Override
  public Context getContext() {
    // With no host context this returns null, unless the fix is disabled. In that case the wrapper
    // cached at attach is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Throws IllegalStateException if a wrapper already exists and it belongs to a different
    // activity from the one now attaching.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over the component wrapper, so inflated views get the injecting
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
