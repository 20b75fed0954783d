/*
 * Sets up Hilt injection for the onboarding screen on CommonBaseActivity, passing it the
 * ActivityOnboardBinding class. An injector is registered in the constructor to run when the
 * context becomes available. A lazily built ActivityComponentManager backs generatedComponent and
 * supplies the SavedStateHandleHolder that onCreate keeps when the Application is a Hilt component
 * holder. onDestroy clears that holder, and ViewModels are created through Hilt's activity
 * factory.
 */
package co.solvaza.lgremote.views.onboard;

import android.app.Activity;
import android.os.Bundle;

import co.solvaza.lgremote.databinding.ActivityOnboardBinding;
import co.solvaza.library.views.base.CommonBaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.ActivityInjector;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_OnboardActivity<T extends ViewBinding> extends CommonBaseActivity<T> implements GeneratedComponentManager {

    public SavedStateHandleHolder extrasHolder;
    /**
     * Volatile so that the double-checked creation in getComponentManager safely publishes the
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_OnboardActivity() {
        super(ActivityOnboardBinding.class);
        // Runs once the context is available, before onCreate's own work. The cast requires the
        // concrete class to be OnboardActivity.
        addOnContextAvailableListener(new ActivityInjector(11, (OnboardActivity) this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the default one so injected ViewModels can be built.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // The unlocked check is the fast path, and the locked re-check keeps it to one manager per
        // activity.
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
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Skipped for a non-Hilt Application, leaving extrasHolder null.
        if ((getApplication() instanceof GeneratedComponentManager)) {
           SavedStateHandleHolder b = getComponentManager().getSavedStateHandleHolder();
           this.extrasHolder = b;
           // The holder receives creation extras only when it reports itself invalid.
           if (b.isInvalid()) {
               this.extrasHolder.setExtras(getDefaultViewModelCreationExtras());
           }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Local copy so the check and the clear use one reference. It is null if onCreate skipped
        // the holder.
        SavedStateHandleHolder holder = this.extrasHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
