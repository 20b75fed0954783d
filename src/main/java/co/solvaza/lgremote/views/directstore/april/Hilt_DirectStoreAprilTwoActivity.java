/*
 * Attaches the Hilt activity component to the April store screen on top of CommonBaseActivity. The
 * constructor registers a listener for when a context becomes available. The component manager is
 * created once, on first use, and generatedComponent and the default ViewModel factory both go
 * through it. onCreate binds a SavedStateHandleHolder to the default creation extras when the
 * application is itself a component manager, and onDestroy clears that holder.
 */
package co.solvaza.lgremote.views.directstore.april;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.solvaza.library.views.base.CommonBaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import unnamed.ContextAvailableCallbackTwo;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_DirectStoreAprilTwoActivity<T extends ViewBinding> extends CommonBaseActivity<T> implements GeneratedComponentManager {
   /**
    * Together with componentLock, volatile gives double-checked creation: concurrent callers still
    * get a single ActivityComponentManager, and they see it fully built.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;
   public SavedStateHandleHolder extrasHolder;

   public Hilt_DirectStoreAprilTwoActivity(Class<T> bindingClass) {
      super(bindingClass);
      this.addOnContextAvailableListener(new ContextAvailableCallbackTwo(this));
   }

   public final ActivityComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @CallSuper
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // extrasHolder is assigned only when the application is a GeneratedComponentManager;
      // otherwise it stays null and onDestroy skips clearing it. Extras are set only when the
      // holder reports itself invalid.
      if (this.getApplication() instanceof GeneratedComponentManager && (this.extrasHolder = this.getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
         this.extrasHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      SavedStateHandleHolder holder = this.extrasHolder;
      if (holder != null) {
         holder.clear();
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }
}
