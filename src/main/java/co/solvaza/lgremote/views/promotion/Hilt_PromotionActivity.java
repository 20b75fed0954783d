package co.solvaza.lgremote.views.promotion;

import android.app.Activity;
import android.os.Bundle;

import co.solvaza.library.dscompose.BaseDsActivity;

import unnamed.ActivityComponentManager;
import unnamed.ActivityInjector;
import unnamed.GeneratedComponentManager;
import unnamed.ToolbarDelegate;
import unnamed.ViewModelFactories;
import unnamed.ViewModelProviderFactory;

/**
 * Base for the promotion activity; injection is triggered through the context-available listener
 * added in the constructor.
 */
public abstract class Hilt_PromotionActivity extends BaseDsActivity implements GeneratedComponentManager {
   public ToolbarDelegate savedStateHandleHolder;
   public volatile ActivityComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_PromotionActivity() {
      this.addOnContextAvailableListener(new ActivityInjector(14, this));
   }

   @Override
   public final ViewModelProviderFactory getDefaultViewModelProviderFactory() {
      return ViewModelFactories.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   /**
    * Left non-final so the subclass can extend creation; it must still call super to keep the
    * extras hand-off.
    */
   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Hand the creation extras to the holder while it still needs them
      if (this.getApplication() instanceof GeneratedComponentManager && (this.savedStateHandleHolder = this.getComponentManager().b()).isReady()) {
         this.savedStateHandleHolder.extras = this.getDefaultViewModelCreationExtras();
      }

   }

   /**
    * Releases the extras held for this activity.
    */
   @Override
   public final void onDestroy() {
      super.onDestroy();
      ToolbarDelegate holder = this.savedStateHandleHolder;
      if (holder != null) {
         holder.extras = null;
      }

   }

   /**
    * Double-checked locking; the volatile read avoids locking after the first build.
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
