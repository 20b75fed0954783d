/*
 * Adds Hilt support to a bottom-sheet dialog fragment by replacing its context and layout inflater
 * with Hilt-aware wrappers and resolving the fragment component once on attach. The wrapper is
 * built from the host context the first time it is needed and kept for later getContext calls.
 * Both onAttach overloads do the same setup, guarded by the injected flag.
 */
package co.solvaza.lgremote.views.homev2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.NumberPadSheetInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_HomeV2NumberPadSheet extends BottomSheetDialogFragment implements GeneratedComponentManager {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean hasParentContext;

  public ContextWrapper contextWrapper;

  public boolean injected = false;

  public final void initContextWrapper() {
    // Built only once. Later calls keep the first wrapper and the flag value read at that time.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With no host context, this returns null unless the flag read in initContextWrapper is true.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field creates a single fragment component manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The sheet has no injected members; only the component is resolved.
      NumberPadSheetInjector injector = (NumberPadSheetInjector) generatedComponent();
      HomeV2NumberPadSheet sheet = (HomeV2NumberPadSheet) this;
      // Calling getClass makes a null component fail here with NullPointerException.
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloned so that views inflated by this sheet get a Hilt-aware context, while the base
    // inflater stays untouched.
    LayoutInflater newInflater = baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    return newInflater;
  }

  /**
   * androidx's onAttach(Context) calls this overload when the host is an activity, so both
   * overloads can run in one attach. The injected flag limits component resolution to a single
   * run.
   */
  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException if an existing wrapper belongs to a different activity, as
    // happens when a retained fragment is attached again elsewhere.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      NumberPadSheetInjector injector = (NumberPadSheetInjector) generatedComponent();
      HomeV2NumberPadSheet sheet = (HomeV2NumberPadSheet) this;
      injector.getClass();
    }
  }
}
