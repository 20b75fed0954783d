/*
 * Gives the store activity its view binding and its Hilt wiring. The constructor passes
 * ActivityDirectStoreXmasBinding to the base and registers a context-available callback.
 * generatedComponent creates one ActivityComponentManager on first use and delegates to it. The
 * default view-model factory is wrapped by Hilt's activity factory.
 */
package co.solvaza.lgremote.views.directstore.xmas;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

import co.solvaza.library.views.directStore.CommonDirectStoreActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import co.solvaza.lgremote.databinding.ActivityDirectStoreXmasBinding;
import unnamed.ContextAvailableCallbackTwo;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DirectStoreXmasActivity extends CommonDirectStoreActivity<ActivityDirectStoreXmasBinding> implements GeneratedComponentManager {
  // Generated Component
  public volatile ActivityComponentManager componentManager;

  // Used to ensure thread safety of componentManager
  public final Object componentManagerLock = new Object();

  /**
   * This flag is not read or written anywhere else in this class.
   */
  public boolean injected = false;

  public Hilt_DirectStoreXmasActivity() {
    super(ActivityDirectStoreXmasBinding.class);
    addOnContextAvailableListener(new ContextAvailableCallbackTwo(this));
  }

  @Override
  public final Object generatedComponent() {
      // The volatile read lets later calls skip the lock. The second check inside the lock stops
      // two threads from each creating a manager.
      if (componentManager == null) {
        synchronized (componentManagerLock) {
          if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
          }
        }
      }
      return componentManager.generatedComponent();
    }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base factory is passed in, so Hilt's factory wraps it rather than replacing it.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
