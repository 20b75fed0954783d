/*
 * Connects the onboarding native-ads activity to Hilt's activity component. The constructor
 * registers an injector that runs once the context is available. A lazily built component manager
 * supplies the component and backs the view-model factory. A SavedStateHandleHolder taken in
 * onCreate is cleared in onDestroy.
 */
package co.solvaza.lgremote.views.onboard.nativeads;

import android.app.Activity;
import android.os.Bundle;

import co.solvaza.lgremote.databinding.ActivityOnboardNativeBinding;
import co.solvaza.library.views.base.CommonBaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import unnamed.ActivityInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_OnboardNativeAdsActivity<T extends ViewBinding> extends CommonBaseActivity<T> implements GeneratedComponentManager {
   public SavedStateHandleHolder savedStateHandleHolder;
   /**
    * Volatile so that the unlocked check in getComponentManager only sees a fully constructed
    * manager.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_OnboardNativeAdsActivity() {
      super(ActivityOnboardNativeBinding.class);
      // Injection waits for this listener because the component needs a context, and none exists
      // while the constructor runs.
      this.addOnContextAvailableListener(new ActivityInjector(12, (OnboardNativeAdsActivity)this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so that view models obtained from this activity can receive
      // Hilt-provided dependencies.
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
   public void onDestroy() {
      super.onDestroy();
      // Null when onCreate did not fetch a holder, so the clear below is guarded.
      SavedStateHandleHolder holder = this.savedStateHandleHolder;
      if (holder != null) {
         holder.clear();
      }

   }

   /**
    * Double-checked lazy creation. generatedComponent and onCreate both go through here, so they
    * share one manager.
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
