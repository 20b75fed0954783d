/*
 * Gives a direct-store activity Hilt support, built on the common store activity with the
 * ActivityDsAug25Binding layout class. The constructor queues injection as a context-available
 * listener. A single component manager is created lazily under a lock. The saved-state holder is
 * set in onCreate and cleared in onDestroy.
 */
package co.solvaza.lgremote.views.directstore.aug;

import android.app.Activity;
import android.os.Bundle;

import co.solvaza.lgremote.databinding.ActivityDsAug25Binding;
import co.solvaza.library.views.directStore.CommonDirectStoreActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import unnamed.ActivityInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_DirectStoreAug25Activity<T extends ViewBinding> extends CommonDirectStoreActivity<T> implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_DirectStoreAug25Activity() {
    super(ActivityDsAug25Binding.class);
    addOnContextAvailableListener(new ActivityInjector(3, (DirectStoreAug25Activity) this));
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking on the volatile field means concurrent first calls still build only
    // one manager.
    if (componentManager == null) {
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
    // Hilt's activity factory wraps the superclass factory, and the superclass factory remains the
    // fallback it is built from.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getApplication() instanceof GeneratedComponentManager) {
      extrasHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder has no extras yet, so it is seeded with the activity's default
      // view-model creation extras.
      if (extrasHolder.isInvalid()) {
        extrasHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder extrasHolder = this.extrasHolder;
    // This is null when the application is not a component manager, because onCreate then never
    // assigned it.
    if (extrasHolder != null) {
      extrasHolder.clear();
    }
  }
}
