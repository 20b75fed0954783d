/*
 * Base for the no-network activity that wires dependency injection: it fixes the view binding
 * class, registers an injector that runs once a context is available and lazily creates a single
 * ActivityComponentManager. That manager serves generatedComponent and the saved-state holder.
 * onCreate fetches the holder only when the application itself provides components, and onDestroy
 * clears it.
 */
package co.solvaza.lgremote.views.nonetwork;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.solvaza.lgremote.databinding.ActivityNoNetworkBinding;
import co.solvaza.library.views.base.CommonBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.ActivityInjector;

/**
 * Base for the no-network screen that supplies its component and view-model factory, as the other
 * activities' Hilt bases do (ActivityInjector kind 10).
 */
public abstract class Hilt_NoNetworkActivity<T extends ViewBinding> extends CommonBaseActivity<T> implements GeneratedComponentManager {
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_NoNetworkActivity() {
        super(ActivityNoNetworkBinding.class);
        // The cast means only NoNetworkActivity may extend this base.
        addOnContextAvailableListener(new ActivityInjector(10, (NoNetworkActivity) this));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside it keeps two threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can be built through the injected component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder reports itself invalid.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stays null when the application supplies no components, since onCreate then skips the
        // holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
