/*
 * Hooks the promotion screen, built on the design-system base activity, into Hilt's activity
 * component. An injector added in the constructor runs when the context appears, the component and
 * view-model factory come from one lazily built manager, and the saved-state holder taken in
 * onCreate is cleared in onDestroy. Unlike the other activities here, onCreate is left open for
 * subclasses, while onDestroy is final.
 */
package co.solvaza.lgremote.views.promotion;

import android.app.Activity;
import android.os.Bundle;

import co.solvaza.library.dscompose.BaseDsActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import unnamed.ActivityInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_PromotionActivity extends BaseDsActivity implements GeneratedComponentManager {
   public SavedStateHandleHolder savedStateHandleHolder;
   /**
    * Volatile so that the lock-free check in getComponentManager never sees a half-built manager.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_PromotionActivity() {
      // There is no binding class to pass up. Injection is deferred to the context-available
      // callback.
      this.addOnContextAvailableListener(new ActivityInjector(14, this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Hand the creation extras to the holder while it still needs them
      if (this.getApplication() instanceof GeneratedComponentManager && (this.savedStateHandleHolder = this.getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
         this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }

   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Guarded because the holder is null whenever onCreate did not obtain one.
      SavedStateHandleHolder holder = this.savedStateHandleHolder;
      if (holder != null) {
         holder.clear();
      }

   }

   /**
    * Lazily creates the single manager with double-checked locking. Every component lookup in this
    * class comes through here.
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
