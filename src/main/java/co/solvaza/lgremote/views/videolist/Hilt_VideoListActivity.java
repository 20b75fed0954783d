package co.solvaza.lgremote.views.videolist;

import android.os.Bundle;

import co.solvaza.lgremote.base.BaseMediaCastActivity;
import co.solvaza.lgremote.databinding.ActivityVideoListBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import unnamed.ActivityInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_VideoListActivity<T extends ViewBinding> extends BaseMediaCastActivity<T> implements GeneratedComponentManager {
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Double-checked locking: volatile plus componentManagerLock ensure one manager per activity
     * even with concurrent first calls.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-provided view models are built by the returned factory, and all others fall back to
        // the inherited factory passed in.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public Hilt_VideoListActivity() {
        super(ActivityVideoListBinding.class);
        // The cast restricts subclassing to VideoListActivity; any other subclass throws
        // ClassCastException during construction.
        addOnContextAvailableListener(new ActivityInjector(18, (VideoListActivity) this));
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // When the holder reports itself invalid, it gets this activity's default creation
            // extras before any view model needs a SavedStateHandle.
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Not final here, so subclasses may override it. An override that skips super.onDestroy leaves
     * the holder uncleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
