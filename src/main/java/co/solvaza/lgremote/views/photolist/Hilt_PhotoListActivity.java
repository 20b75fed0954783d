/*
 * Gives the photo list screen, which builds on the media-cast base activity, access to Hilt's
 * activity component. A context-available listener runs injection, a lazily created
 * ActivityComponentManager serves the component and the view-model factory, and the saved-state
 * holder fetched in onCreate is released in onDestroy.
 */
package co.solvaza.lgremote.views.photolist;

import android.app.Activity;
import android.os.Bundle;

import co.solvaza.lgremote.base.BaseMediaCastActivity;
import co.solvaza.lgremote.databinding.ActivityPhotoListBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import unnamed.ActivityInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_PhotoListActivity<T extends ViewBinding> extends BaseMediaCastActivity<T> implements GeneratedComponentManager {
   public SavedStateHandleHolder savedStateHandleHolder;
   /**
    * Volatile so that a manager published inside the lock is seen whole by the unlocked read.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_PhotoListActivity() {
      super(ActivityPhotoListBinding.class);
      // The injector is registered now but runs later, once the activity has a context to build
      // the component from.
      this.addOnContextAvailableListener(new ActivityInjector(13, (PhotoListActivity)this));
   }

   /**
    * Checks once without the lock and again inside it, so concurrent first calls still create a
    * single manager.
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

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's activity factory wraps the base factory, so view models requested here can be
      // injected.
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
      // A local copy, null if onCreate skipped the holder, so only a holder that was actually
      // obtained gets cleared.
      SavedStateHandleHolder holder = this.savedStateHandleHolder;
      if (holder != null) {
         holder.clear();
      }

   }
}
