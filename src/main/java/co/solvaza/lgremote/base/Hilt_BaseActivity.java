/*
 * Adds Hilt injection to BaseActivity. A component manager is built lazily on first use, and
 * inject() has its component fill BaseActivity's members at most once. The default ViewModel
 * factory is routed through Hilt so injected ViewModels can be created.
 */
package co.solvaza.lgremote.base;

import androidx.lifecycle.ViewModelProvider;

import co.solvaza.library.views.base.CommonBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import unnamed.ActivityContextListener;
import unnamed.ActivityComponentBuilder;

public abstract  class Hilt_BaseActivity extends CommonBaseActivity implements GeneratedComponentManager {
  /**
   * Volatile so the unlocked null check in generatedComponent never sees a half-built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before injecting, so any later call to inject does nothing.
   */
  public boolean injected = false;

  public Hilt_BaseActivity() {
    // Injects the activity once a context becomes available.
    addOnContextAvailableListener(new ActivityContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: callers that race still share one manager.
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((ActivityComponentBuilder) generatedComponent()).inject((BaseActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
