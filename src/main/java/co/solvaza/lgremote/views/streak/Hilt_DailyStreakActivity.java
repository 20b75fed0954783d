package co.solvaza.lgremote.views.streak;

import android.os.Bundle;

import co.solvaza.lgremote.base.BaseActivity;
import co.solvaza.lgremote.databinding.ActivityDailyStreakBinding;

import unnamed.ActivityComponentManager;
import unnamed.ActivityInjector;
import unnamed.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;
import unnamed.o14;
import unnamed.xk7;
import unnamed.y20;

/**
 * Base for DailyStreakActivity, binding ActivityDailyStreakBinding and requesting injection when a
 * context becomes available.
 */
public abstract class Hilt_DailyStreakActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager {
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

    public Hilt_DailyStreakActivity() {
        super(ActivityDailyStreakBinding.class);
        // Registered in the constructor so injection precedes onCreate in the subclass.
        addOnContextAvailableListener(new ActivityInjector(1, (DailyStreakActivity) this));
    }

    /**
     * Lazily creates the component manager once; the second null check inside the lock stops two
     * threads building separate managers.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            o14 holder = componentManager().b();
            this.savedStateHandleHolder = holder;
            if (holder.p()) {
                this.savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Holder may be null if onCreate skipped setup, hence the check.
        super.onDestroy();
        o14 holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.a = null;
        }
    }
}
