/*
 * Adds Hilt wiring to a Black Friday direct-store activity built on BaseActivity with its own
 * binding class, unlike the two store screens above that extend the common store activity. The
 * constructor registers a context-available injector, and the component manager is created lazily
 * once. onCreate prepares the saved-state holder, and onDestroy clears it.
 */
package co.solvaza.lgremote.views.directstore.blackfriday;

import android.app.Activity;
import android.os.Bundle;

import co.solvaza.lgremote.base.BaseActivity;
import co.solvaza.lgremote.databinding.ActivityDirectStoreBlackFridayBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import unnamed.ActivityInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_DirectStoreBlackFridayActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_DirectStoreBlackFridayActivity() {
    super(ActivityDirectStoreBlackFridayBinding.class);
    addOnContextAvailableListener(new ActivityInjector(4, (DirectStoreBlackFridayActivity) this));
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking on the volatile field means only one manager is ever assigned, even
    // under concurrent first calls.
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Unlike onDestroy, this override is not final, so a subclass may replace it. Such a subclass
   * must call super, or the saved-state holder is never set up.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getApplication() instanceof GeneratedComponentManager) {
      extrasHolder = componentManager().getSavedStateHandleHolder();
      // Seeds a holder that has no extras yet with the default view-model creation extras.
      if (extrasHolder.isInvalid()) {
        extrasHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder extrasHolder = this.extrasHolder;
    // Released after super.onDestroy, so the holder outlives the activity's own teardown. The null
    // check covers applications that never supplied a holder.
    if (extrasHolder != null) {
      extrasHolder.clear();
    }
  }
}
