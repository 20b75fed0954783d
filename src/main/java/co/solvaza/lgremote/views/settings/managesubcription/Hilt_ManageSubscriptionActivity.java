/*
 * Base class for the subscription-management screen that connects it to Hilt dependency injection.
 * The constructor passes the screen's binding class to the superclass and registers an
 * ActivityInjector to run once a Context exists. componentManager() lazily builds one
 * ActivityComponentManager, which both generatedComponent() and the SavedStateHandle wiring use.
 * onCreate stores a SavedStateHandleHolder only when the Application is a Hilt component owner,
 * and onDestroy clears whatever onCreate stored.
 */
package co.solvaza.lgremote.views.settings.managesubcription;

import android.os.Bundle;

import co.solvaza.lgremote.databinding.ActivityManageSubcriptionBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import unnamed.ActivityInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ManageSubscriptionActivity<T extends ViewBinding> extends BaseSubscriptionActivity<T> implements GeneratedComponentManager {
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Written at most once, under componentManagerLock; volatile so the unlocked null check in
     * componentManager() sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so Hilt can build the view models it provides, while other
        // view models still go through the inherited factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public Hilt_ManageSubscriptionActivity() {
        super(ActivityManageSubcriptionBinding.class);
        // Context-available listeners run before onCreate, so injection happens first. The cast
        // means only a ManageSubscriptionActivity may extend this class; any other subclass throws
        // ClassCastException here.
        addOnContextAvailableListener(new ActivityInjector(8, (ManageSubscriptionActivity) this));
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Under a non-Hilt Application the holder is never set and stays null, which is why
        // onDestroy checks for null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
