/*
 * Connects the store screen opened from settings, which extends the content base activity, to
 * Hilt's activity component. Injection runs from a listener added in the constructor, one lazily
 * built ActivityComponentManager backs the component and the view-model factory, and the
 * saved-state holder fetched in onCreate is cleared in onDestroy.
 */
package co.solvaza.lgremote.views.settings;

import android.app.Activity;
import android.os.Bundle;

import co.solvaza.lgremote.databinding.ActivityStoreFromSettingBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import unnamed.ActivityInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_StoreFromSettingActivity<T extends ViewBinding> extends BaseContentActivity<T> implements GeneratedComponentManager {
   public SavedStateHandleHolder savedStateHandleHolder;
   /**
    * Volatile so that the first unlocked read in getComponentManager sees the manager only once it
    * is fully constructed.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_StoreFromSettingActivity() {
      super(ActivityStoreFromSettingBinding.class);
      // Registration happens here, but the injector only runs once the activity has a context to
      // build the component from.
      this.addOnContextAvailableListener(new ActivityInjector(17, (StoreFromSettingActivity)this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's activity factory wraps the base factory, so view models created here can take
      // injected dependencies.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Hand the creation extras to the holder while it still needs them
      if (this.getApplication() instanceof GeneratedComponentManager && (this.savedStateHandleHolder = this.getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
         this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }

   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // A null holder means onCreate never fetched one, so there is nothing to clear.
      SavedStateHandleHolder holder = this.savedStateHandleHolder;
      if (holder != null) {
         holder.clear();
      }

   }

   /**
    * Lazy double-checked creation keeps generatedComponent and onCreate on the same manager
    * instance.
    */
   public final ActivityComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager((Activity)this);
            }
         }
      }

      return this.componentManager;
   }
}
