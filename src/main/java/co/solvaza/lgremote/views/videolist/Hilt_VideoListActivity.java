package co.solvaza.lgremote.views.videolist;

import android.os.Bundle;

import co.solvaza.lgremote.base.BaseMediaCastActivity;
import co.solvaza.lgremote.databinding.ActivityVideoListBinding;

import unnamed.ActivityComponentManager;
import unnamed.ActivityInjector;
import unnamed.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;
import unnamed.o14;
import unnamed.xk7;
import unnamed.y20;

/**
 * Base for VideoListActivity, binding ActivityVideoListBinding and injecting through the listener
 * added in the constructor.
 */
public abstract class Hilt_VideoListActivity<T extends ViewBinding> extends BaseMediaCastActivity<T> implements GeneratedComponentManager {
    public o14 savedStateHandleHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final xk7 getDefaultViewModelProviderFactory() {
        return y20.t(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public Hilt_VideoListActivity() {
        super(ActivityVideoListBinding.class);
        addOnContextAvailableListener(new ActivityInjector(18, (VideoListActivity) this));
    }

    /**
     * Single shared ActivityComponentManager per activity, built at most once under
     * componentManagerLock.
     */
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
        // The holder is only filled when the application takes part in generated components;
        // otherwise it stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            o14 holder = componentManager().b();
            this.savedStateHandleHolder = holder;
            if (holder.p()) {
                this.savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        o14 holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.a = null;
        }
    }
}
