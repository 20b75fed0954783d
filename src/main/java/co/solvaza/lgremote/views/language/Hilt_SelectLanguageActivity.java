package co.solvaza.lgremote.views.language;

import android.app.Activity;
import android.os.Bundle;

import co.solvaza.lgremote.base.BaseActivity;
import co.solvaza.lgremote.databinding.ActivityLanguageSelectBinding;

import unnamed.ActivityComponentHolder;
import unnamed.Binding;
import unnamed.ComponentHolder;
import unnamed.ContextAvailableCallback;
import unnamed.CreationExtrasHolder;
import unnamed.ViewModelFactories;
import unnamed.ViewModelFactory;

/**
 * Base for the language screen that supplies its dependency component and view-model factory. The
 * constructor casts this to SelectLanguageActivity, so any other subclass fails with a
 * ClassCastException when it is built.
 */
public abstract class Hilt_SelectLanguageActivity<T extends Binding> extends BaseActivity<T> implements ComponentHolder {

    public CreationExtrasHolder extrasHolder;
    public volatile ActivityComponentHolder componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SelectLanguageActivity() {
        super(ActivityLanguageSelectBinding.class);
        addOnContextAvailableListener(new ContextAvailableCallback(15, (SelectLanguageActivity) this));
    }

    public final ActivityComponentHolder getComponentManager() {
        // Double-checked locking on a volatile field, so threads racing here share a single
        // holder.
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
        // Extras are wired only when the application holds a component. Otherwise extrasHolder
        // stays null, which onDestroy allows for.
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
        // Clearing the extras means the shared holder keeps nothing from a destroyed activity.
        CreationExtrasHolder holder = this.extrasHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }
}
