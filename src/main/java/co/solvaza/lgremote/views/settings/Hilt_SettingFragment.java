/*
 * Ties the settings fragment to Hilt's fragment component. On attach, createComponentManager wraps
 * the host context for this fragment, then injectIfNeeded fills seven fields once: billing,
 * analytics, ads, preferences, streak, consent and review. getContext and onGetLayoutInflater
 * return wrapped contexts, so lookups and inflated views go through the fragment component, and
 * view models come from Hilt's fragment factory. The manager is built lazily under a lock, and the
 * wrapper and injected flag are fixed on the first attach.
 */
package co.solvaza.lgremote.views.settings;

import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import co.solvaza.lgremote.databinding.FragmentSettingBinding;
import co.solvaza.library.views.base.CommonBaseFragment;

import unnamed.AdsManager;
import unnamed.EventSink;
import unnamed.SingletonComponentImpl;
import unnamed.AppPrefsStore;
import unnamed.AppReviewManager;
import unnamed.BillingClientManager;
import unnamed.FragmentComponentImpl;
import unnamed.DailyStreakManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import unnamed.SettingEntryPoint;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_SettingFragment<T extends ViewBinding> extends CommonBaseFragment<T> implements GeneratedComponentManager {
   /**
    * Null until createComponentManager first runs; after that, getContext returns it in place of
    * the host context.
    */
   public ContextWrapper componentContext;
   /**
    * Captured with the wrapper. When true, getContext keeps returning the wrapper even after
    * super.getContext() becomes null.
    */
   public boolean disableGetContextFix;
   /**
    * Volatile so that the unlocked null check in generatedComponent only sees a fully built
    * manager.
    */
   public volatile FragmentComponentManager generatedComponentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_SettingFragment() {
      super(FragmentSettingBinding.class);
   }

   /**
    * A no-op once the wrapper exists, so both fields reflect the host context from the first
    * attach.
    */
   public final void createComponentManager() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   /**
    * Sets the flag before resolving anything, so later attaches skip injection. It reaches the
    * singleton component through the fragment component implementation and assigns each field from
    * its provider.
    */
   public final void injectIfNeeded() {
      if (!this.injected) {
         this.injected = true;
         SettingEntryPoint entryPoint = (SettingEntryPoint)this.generatedComponent();
         SettingFragment fragment = (SettingFragment)this;
         SingletonComponentImpl appComponent = ((FragmentComponentImpl)entryPoint).singletonComponent;
         fragment.billingClientManager = (BillingClientManager)appComponent.billingClientManagerProvider.get();
         fragment.eventTrackingManager = (EventSink)appComponent.analyticsTrackerProvider.get();
         fragment.optimizedAdsManager = (AdsManager)appComponent.adsManagerProvider.get();
         fragment.appPrefsStore = (AppPrefsStore)appComponent.appPrefsStoreProvider.get();
         fragment.streakManager = (DailyStreakManager)appComponent.dailyStreakManagerProvider.get();
         // Filled from the same ads manager provider as optimizedAdsManager above.
         fragment.consentHelper = (AdsManager)appComponent.adsManagerProvider.get();
         fragment.reviewManager = (AppReviewManager)appComponent.appReviewManagerProvider.get();
      }

   }

   @Override
   public final Context getContext() {
      // Example: once the fragment has no host, super.getContext() is null. If the flag is false
      // this returns null; if it is true, the wrapper from the first attach comes back.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.createComponentManager();
         return this.componentContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking ensures that only one FragmentComponentManager exists for this
      // fragment, even under concurrent first calls.
      if (this.generatedComponentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.generatedComponentManager == null) {
               this.generatedComponentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.generatedComponentManager.generatedComponent();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.createComponentManager();
      this.injectIfNeeded();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Inflaters returned here carry a fragment-scoped wrapper, so inflated views resolve
      // dependencies against this fragment.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      boolean sameActivity;
      // Only a wrapper already bound to a different activity makes sameActivity false. That case
      // makes checkState throw, since the wrapper and injected fields belong to the old activity.
      if (context != null && FragmentComponentManager.findActivity(context) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.createComponentManager();
      this.injectIfNeeded();
   }
}
