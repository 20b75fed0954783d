/*
 * Gives the vertical Xmas onboarding fragment its view binding and its Hilt injection. onAttach
 * wraps the host context once and injects once through a lazily created FragmentComponentManager.
 * The same wrapper backs getContext and the layout inflater. Attaching again to a different
 * activity fails the state check.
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

import co.solvaza.lgremote.databinding.FragmentStoreInOnboardXmasVerticalBinding;
import co.solvaza.library.views.base.CommonBaseFragment;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.XmasVerticalComponent;

public abstract class Hilt_StoreInOnboardFragmentXmasVertical extends CommonBaseFragment<FragmentStoreInOnboardXmasVerticalBinding> implements GeneratedComponentManager {
  public Hilt_StoreInOnboardFragmentXmasVertical() {
    super(FragmentStoreInOnboardXmasVerticalBinding.class);
  }

  /**
   * Built on the first attach from the host context and reused afterward.
   */
  public ContextWrapper contextWrapper;

  /**
   * Set only when the wrapper is created, so when it is true the wrapper is non-null.
   */
  public boolean disableGetContextFix;

  // Generated Component
  public volatile FragmentComponentManager componentManager;

  // Used to ensure thread safety of componentManager
  public final Object componentManagerLock = new Object();
  /**
   * Ensures injection happens once even if onAttach is called repeatedly.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Assigned under the lock, so concurrent first calls share a single manager.
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initContextWrapper() {
    // A wrapper that already exists is kept, even if the host context differs.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // Set before the injection call, so a nested call cannot inject twice.
      injected = true;
      ((XmasVerticalComponent) generatedComponent()).injectStoreInOnboardFragmentXmasVertical((StoreInOnboardFragmentXmasVertical) this);
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached, unless the fix is disabled. Then the wrapper from an earlier
    // attach is returned.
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
    // Throws IllegalStateException when the cached wrapper's activity differs from the attaching
    // one.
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
    // Inflation goes through the component wrapper, so inflated views see the injecting context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
