/*
 * Sets up Hilt injection for the language-selection screen on top of BaseActivity, passing it the
 * ActivityLanguageSelectBinding class. The constructor registers an injector that runs once the
 * context is available. A component manager is created lazily and shared by generatedComponent and
 * onCreate. When the Application holds a Hilt component, onCreate keeps the manager's
 * SavedStateHandleHolder and supplies its creation extras if needed, and onDestroy clears it.
 */
package co.solvaza.lgremote.views.language;

import android.app.Activity;
import android.os.Bundle;

import co.solvaza.lgremote.base.BaseActivity;
import co.solvaza.lgremote.databinding.ActivityLanguageSelectBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.ActivityInjector;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_SelectLanguageActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager {

    public SavedStateHandleHolder extrasHolder;
    /**
     * Volatile so that the double-checked creation in getComponentManager hands other threads a
     * fully built manager. Writes happen only under componentLock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SelectLanguageActivity() {
        super(ActivityLanguageSelectBinding.class);
        // The listener fires when the activity's context becomes available, ahead of the
        // subclass's own onCreate work. The cast requires the concrete instance to be
        // SelectLanguageActivity.
        addOnContextAvailableListener(new ActivityInjector(15, (SelectLanguageActivity) this));
    }

    public final ActivityComponentManager getComponentManager() {
        // The outer check skips locking once the manager exists. The inner check stops two racing
        // threads from each creating one.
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
        // Wraps the default factory so that ViewModels requested by this activity are built
        // through Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When the Application is not a Hilt component holder this branch is skipped and
        // extrasHolder stays null, which onDestroy allows for.
        if ((getApplication() instanceof GeneratedComponentManager)) {
           SavedStateHandleHolder b = getComponentManager().getSavedStateHandleHolder();
           this.extrasHolder = b;
           // Extras are supplied only when the holder reports itself invalid; otherwise its
           // current contents are left alone.
           if (b.isInvalid()) {
               this.extrasHolder.setExtras(getDefaultViewModelCreationExtras());
           }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Copied to a local so the null check and clear act on the same reference. It is null when
        // onCreate skipped the holder setup.
        SavedStateHandleHolder holder = this.extrasHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
