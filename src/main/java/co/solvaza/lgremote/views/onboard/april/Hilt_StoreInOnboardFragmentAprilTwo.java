/*
 * Adds Hilt injection to StoreInOnboardFragmentAprilTwo on top of the binding-based base fragment.
 * On attach, the host context is wrapped once, then a lazily built component injects the
 * fragment's members. A flag keeps the two onAttach overloads from injecting twice. getContext and
 * the layout inflater hand out wrapped contexts, and the default ViewModel factory goes through
 * Hilt.
 */
package co.solvaza.lgremote.views.onboard.april;

import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import co.solvaza.lgremote.databinding.FragmentStoreInOnboardAprilTwoBinding;
import co.solvaza.library.views.base.CommonBaseFragment;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import unnamed.StoreInOnboardAprilTwoComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract  class Hilt_StoreInOnboardFragmentAprilTwo extends CommonBaseFragment<FragmentStoreInOnboardAprilTwoBinding> implements GeneratedComponentManager {
  public Hilt_StoreInOnboardFragmentAprilTwo() {
    super(FragmentStoreInOnboardAprilTwoBinding.class);
  }

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on a volatile field, so racing callers share a single manager.
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Built on the first attach and kept; getContext returns it, and onAttach(Activity) checks which
   * activity it wraps.
   */
  public ContextWrapper contextWrapper;

  /**
   * Stays false until the wrapper is built, so before any attach getContext returns null.
   */
  public boolean disableGetContextFix;

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Uses super.getContext() because the getContext override calls back into this method.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so the second onAttach overload finds it true and skips.
      injected = true;
      ((StoreInOnboardAprilTwoComponentBuilder) generatedComponent()).injectStoreInOnboard((StoreInOnboardFragmentAprilTwo) this);
    }
  }

  // Returns the wrapped context; null while detached unless the fix is disabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context as well, so views inflated for this fragment see a
    // fragment-bound context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A null wrapper means this is the first attach. Otherwise the wrapper must belong to this
    // same activity, so a fragment reused across a new activity fails here.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
