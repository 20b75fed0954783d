package co.solvaza.lgremote.views.musiclist;

import android.app.Activity;
import android.os.Bundle;

import co.solvaza.lgremote.base.BaseMediaCastActivity;
import co.solvaza.lgremote.databinding.ActivityMusicListBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.ActivityInjector;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_MusicListActivity<T extends ViewBinding> extends BaseMediaCastActivity<T> implements GeneratedComponentManager {

    public SavedStateHandleHolder extrasHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_MusicListActivity() {
        super(ActivityMusicListBinding.class);
        addOnContextAvailableListener(new ActivityInjector(9, (MusicListActivity) this));
    }

    public final ActivityComponentManager getComponentManager() {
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if ((getApplication() instanceof GeneratedComponentManager)) {
           SavedStateHandleHolder b = getComponentManager().getSavedStateHandleHolder();
           this.extrasHolder = b;
           if (b.isInvalid()) {
               this.extrasHolder.setExtras(getDefaultViewModelCreationExtras());
           }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.extrasHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
