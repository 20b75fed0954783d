/*
 * Attaches the Hilt activity component to the general direct-store screen on top of
 * CommonDirectStoreActivity. The constructor adds a context-available listener, and the component
 * manager is built lazily under a lock and shared by generatedComponent and the ViewModel factory.
 * onCreate links a SavedStateHandleHolder to the default creation extras when the application is a
 * component manager, and onDestroy releases it.
 */
package co.solvaza.lgremote.views.directstore.other;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.solvaza.library.views.directStore.CommonDirectStoreActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import unnamed.ContextAvailableCallbackTwo;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_DirectStoreActivity<T extends ViewBinding> extends CommonDirectStoreActivity<T> implements GeneratedComponentManager {
   /**
    * Reads are volatile, and creation is guarded by componentLock, so getComponentManager builds
    * only one ActivityComponentManager even under concurrent calls.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;
   public SavedStateHandleHolder extrasHolder;

   public Hilt_DirectStoreActivity(Class<T> bindingClass) {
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
      // The holder is stored only when the application is a GeneratedComponentManager, and its
      // extras are set only if it reports invalid. Otherwise the holder stays null and onDestroy
      // does nothing with it.
      if (this.getApplication() instanceof GeneratedComponentManager && (this.extrasHolder = this.getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
         this.extrasHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }
   }

   @Override
   public void onDestroy() {
      // The superclass teardown runs first, and then the holder, if any, is cleared.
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
