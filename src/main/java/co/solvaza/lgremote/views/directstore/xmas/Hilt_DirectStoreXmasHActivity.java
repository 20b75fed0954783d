/*
 * Gives the H-variant store activity its view binding and its Hilt wiring. The constructor passes
 * ActivityDirectStoreXmasHBinding to the base and registers a context-available callback.
 * generatedComponent lazily creates one ActivityComponentManager under a lock and delegates to it.
 * The default view-model factory is wrapped by Hilt's activity factory.
 */
package co.solvaza.lgremote.views.directstore.xmas;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

import co.solvaza.library.views.directStore.CommonDirectStoreActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import co.solvaza.lgremote.databinding.ActivityDirectStoreXmasHBinding;
import unnamed.ContextAvailableCallbackTwo;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DirectStoreXmasHActivity extends CommonDirectStoreActivity<ActivityDirectStoreXmasHBinding> implements GeneratedComponentManager {
  // Generated Component
  public volatile ActivityComponentManager componentManager;

  // Used to ensure thread safety of componentManager
  public final Object componentManagerLock = new Object();

  /**
   * This flag is not read or written anywhere else in this class.
   */
  public boolean injected = false;

  public Hilt_DirectStoreXmasHActivity() {
    super(ActivityDirectStoreXmasHBinding.class);
    addOnContextAvailableListener(new ContextAvailableCallbackTwo(this));
  }

  @Override
  public final Object generatedComponent() {
      // Double-checked locking. The volatile field makes the unlocked fast path see a fully built
      // manager, and the inner check prevents creating two managers.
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
    // Hilt's activity factory wraps the base factory instead of replacing it.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
