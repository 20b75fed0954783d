package co.solvaza.lgremote.views.musiclist;

import android.app.Activity;
import android.os.Bundle;

import co.solvaza.lgremote.base.BaseMediaCastActivity;
import co.solvaza.lgremote.databinding.ActivityMusicListBinding;

import unnamed.ActivityComponentHolder;
import unnamed.Binding;
import unnamed.ComponentHolder;
import unnamed.ContextAvailableCallback;
import unnamed.CreationExtrasHolder;
import unnamed.ViewModelFactories;
import unnamed.ViewModelFactory;

public abstract class Hilt_MusicListActivity<T extends Binding> extends BaseMediaCastActivity<T> implements ComponentHolder {

    public CreationExtrasHolder extrasHolder;
    public volatile ActivityComponentHolder componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_MusicListActivity() {
        super(ActivityMusicListBinding.class);
        addOnContextAvailableListener(new ContextAvailableCallback(9, (MusicListActivity) this));
    }

    public final ActivityComponentHolder getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder((Activity) this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object component() {
        return getComponentManager().component();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if ((getApplication() instanceof ComponentHolder)) {
           CreationExtrasHolder b = getComponentManager().extrasHolder();
           this.extrasHolder = b;
           if (b.needsExtras()) {
               this.extrasHolder.extras = getDefaultViewModelCreationExtras();
           }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CreationExtrasHolder holder = this.extrasHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }
}
