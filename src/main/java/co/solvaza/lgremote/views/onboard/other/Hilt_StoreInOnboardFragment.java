/*
 * Supplies dependency injection for the store onboarding fragment and binds it to
 * FragmentStoreInOnboardBinding. A lazily built component manager yields the fragment's component.
 * On attach, inject() wraps the base context and injects the concrete fragment once. The wrapped
 * context is then served from getContext(), the view-model factory and the layout inflater, so
 * views and view models created afterwards see the injected graph.
 */
package co.solvaza.lgremote.views.onboard.other;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import co.solvaza.lgremote.databinding.FragmentStoreInOnboardBinding;
import co.solvaza.library.views.base.CommonBaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import unnamed.FragmentInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_StoreInOnboardFragment extends CommonBaseFragment<FragmentStoreInOnboardBinding> implements GeneratedComponentManager<Object> {
  public Hilt_StoreInOnboardFragment() {
    super(FragmentStoreInOnboardBinding.class);
  }

  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null test inside the lock keeps two threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public ContextWrapper injectedContext;

  public final void inject() {
    // A non-null wrapper marks injection as done, so repeated attach calls inject only once.
    if (injectedContext == null) {
      injectedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);

      ((FragmentInjector) this.generatedComponent()).injectStoreInOnboardFragment(((StoreInOnboardFragment) this));
    }
  }

  @Override
  public Context getContext() {
    // Stays null until onAttach has run inject().
    return injectedContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Prefers the injection-aware factory built around the default one and falls back to the plain
    // default if none is returned.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach is allowed only for the same activity that the existing wrapper resolves to.
    Preconditions.checkState(
        injectedContext == null
            || FragmentComponentManager.findActivity(injectedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater's context gives every inflated view the injected context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
