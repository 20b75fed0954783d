/*
 * Gives the horizontal Xmas onboarding fragment its view binding and its Hilt injection. onAttach
 * wraps the host context once and injects the fragment once through a lazily created
 * FragmentComponentManager. getContext and onGetLayoutInflater return that wrapper, so inflation
 * and context lookups use it. Re-attaching to a different activity fails the state check.
 */
package co.solvaza.lgremote.views.onboard.xmas;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.solvaza.lgremote.databinding.FragmentStoreInOnboardXmasHorizontalBinding;
import co.solvaza.library.views.base.CommonBaseFragment;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.XmasHorizontalComponent;

public abstract class Hilt_StoreInOnboardFragmentXmasHorizontal extends CommonBaseFragment<FragmentStoreInOnboardXmasHorizontalBinding> implements GeneratedComponentManager {
  public Hilt_StoreInOnboardFragmentXmasHorizontal() {
    super(FragmentStoreInOnboardXmasHorizontalBinding.class);
  }

  /**
   * Built from the first host context and then reused.
   */
  public ContextWrapper contextWrapper;

  /**
   * Only set together with contextWrapper, so when it is true a wrapper always exists.
   */
  public boolean disableGetContextFix;

  // Generated Component
  public volatile FragmentComponentManager componentManager;

  // Used to ensure thread safety of componentManager
  public final Object componentManagerLock = new Object();
  /**
   * Keeps repeated onAttach calls from injecting more than once.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Creation happens under the lock, so only one manager is ever assigned.
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initContextWrapper() {
    // Skips rebuilding when a wrapper already exists, even after a new attach.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // Marked before injecting, so a re-entrant call does nothing.
      injected = true;
      ((XmasHorizontalComponent) generatedComponent()).injectStoreInOnboardFragmentXmasHorizontal((StoreInOnboardFragmentXmasHorizontal) this);
    }
  }

  @Override
  public Context getContext() {
    // Before attach this returns null. With the fix disabled it returns the wrapper kept from an
    // earlier attach instead.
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
    // Fails with IllegalStateException if the existing wrapper belongs to a different activity.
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
    // The cloned inflater uses the component wrapper, so views inflated here can reach injection.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
