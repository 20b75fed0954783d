package co.solvaza.lgremote.views.onboard.nativeads;

import android.app.Activity;
import android.os.Bundle;

import co.solvaza.lgremote.databinding.ActivityOnboardNativeBinding;
import co.solvaza.library.views.base.CommonBaseActivity;

import unnamed.ActivityComponentManager;
import unnamed.ActivityInjector;
import unnamed.GeneratedComponentManager;
import unnamed.ToolbarDelegate;
import androidx.viewbinding.ViewBinding;
import unnamed.ViewModelFactories;
import unnamed.ViewModelProviderFactory;

/**
 * Base for the onboarding activity; the context-available listener injects it before onCreate
 * runs.
 */
public abstract class Hilt_OnboardNativeAdsActivity<T extends ViewBinding> extends CommonBaseActivity<T> implements GeneratedComponentManager {
   public ToolbarDelegate savedStateHandleHolder;
   public volatile ActivityComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_OnboardNativeAdsActivity() {
      super(ActivityOnboardNativeBinding.class);
      // The listener takes the concrete subclass, so only OnboardNativeAdsActivity may extend
      // this.
      this.addOnContextAvailableListener(new ActivityInjector(12, (OnboardNativeAdsActivity)this));
   }

   @Override
   public final ViewModelProviderFactory getDefaultViewModelProviderFactory() {
      return ViewModelFactories.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Hand the creation extras to the holder while it still needs them
      if (this.getApplication() instanceof GeneratedComponentManager && (this.savedStateHandleHolder = this.getComponentManager().b()).isReady()) {
         this.savedStateHandleHolder.extras = this.getDefaultViewModelCreationExtras();
      }

   }

   /**
    * Drops the extras reference so the holder does not outlive the activity's state.
    */
   @Override
   public void onDestroy() {
      super.onDestroy();
      ToolbarDelegate holder = this.savedStateHandleHolder;
      if (holder != null) {
         holder.extras = null;
      }

   }

   /**
    * Double-checked locking with the volatile field; only one manager is built even under
    * concurrent first calls.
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
