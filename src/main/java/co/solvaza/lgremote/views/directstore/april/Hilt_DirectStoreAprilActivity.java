/*
 * Supplies Hilt wiring for a direct-store activity that uses the April store layout binding. The
 * constructor hands the binding class to the common store activity and registers an injector to
 * run once the context is available. The component manager is created lazily and shared. onCreate
 * ties a saved-state holder to it, and onDestroy releases that holder.
 */
package co.solvaza.lgremote.views.directstore.april;

import android.app.Activity;
import android.os.Bundle;

import co.solvaza.lgremote.databinding.ActivityDirectStoreAprilBinding;
import co.solvaza.library.views.directStore.CommonDirectStoreActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import unnamed.ActivityInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_DirectStoreAprilActivity<T extends ViewBinding> extends CommonDirectStoreActivity<T> implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_DirectStoreAprilActivity() {
    super(ActivityDirectStoreAprilBinding.class);
    // Registered in the constructor so that injection runs early in creation, when the context
    // first becomes available.
    addOnContextAvailableListener(new ActivityInjector(2, (DirectStoreAprilActivity) this));
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // The lock plus the second null check make concurrent first calls build only one manager.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager((Activity) this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public SavedStateHandleHolder extrasHolder;

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory in Hilt's factory so view models can be created with injected
    // dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only a Hilt-enabled application yields a holder. Otherwise extrasHolder stays null, which
    // onDestroy checks for.
    if (getApplication() instanceof GeneratedComponentManager) {
      extrasHolder = componentManager().getSavedStateHandleHolder();
      if (extrasHolder.isInvalid()) {
        extrasHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder extrasHolder = this.extrasHolder;
    if (extrasHolder != null) {
      extrasHolder.clear();
    }
  }
}
