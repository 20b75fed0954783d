/*
 * Ties the native-ad store fragment to Hilt's fragment component. On attach,
 * createComponentManager wraps the host context for this fragment, then injectIfNeeded fills the
 * fragment's analytics, billing and ads fields once from singleton providers. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so lookups and inflated views resolve through the
 * fragment component. The view-model factory goes through Hilt's fragment factory. The component
 * manager is built lazily under a lock, and the wrapper and injected flag are set on the first
 * attach and reused afterwards.
 */
package co.solvaza.lgremote.views.onboard.nativeads;

import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import co.solvaza.lgremote.databinding.FragmentStoreInOnboardAprilNativeBinding;
import co.solvaza.library.views.base.CommonBaseFragment;

import unnamed.AdsManager;
import unnamed.AnalyticsTracker;
import unnamed.SingletonComponentImpl;
import unnamed.AppPrefsStore;
import unnamed.BillingClientManager;
import unnamed.FragmentComponentImpl;
import unnamed.EventSink;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.NativeStoreEntryPoint;
import dagger.hilt.internal.Preconditions;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_NativeStoreInOnboardFragmentApril<T extends ViewBinding> extends CommonBaseFragment<T> implements GeneratedComponentManager {
   /**
    * Stays null until the first createComponentManager call; getContext returns this wrapper in
    * place of the plain host context.
    */
   public ContextWrapper componentContext;
   /**
    * Read once, together with the wrapper. When true, getContext keeps returning the wrapper even
    * after the host context has gone.
    */
   public boolean disableGetContextFix;
   /**
    * Volatile so that the unlocked null check in generatedComponent only sees a fully published
    * manager.
    */
   public volatile FragmentComponentManager generatedComponentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_NativeStoreInOnboardFragmentApril() {
      super(FragmentStoreInOnboardAprilNativeBinding.class);
   }

   /**
    * Only the first call does any work. Later attaches keep the wrapper and flag built from the
    * first host context.
    */
   public final void createComponentManager() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   /**
    * The flag is set before anything is resolved, so a repeated attach never injects twice. The
    * component is cast to the entry point and then to the implementation to reach the singleton
    * component, and each field takes what its provider returns.
    */
   public final void injectIfNeeded() {
      if (!this.injected) {
         this.injected = true;
         NativeStoreEntryPoint entryPoint = (NativeStoreEntryPoint)this.generatedComponent();
         NativeStoreInOnboardFragmentApril fragment = (NativeStoreInOnboardFragmentApril)this;
         SingletonComponentImpl appComponent = ((FragmentComponentImpl)entryPoint).singletonComponent;
         fragment.adsHelper = (EventSink)appComponent.analyticsTrackerProvider.get();
         fragment.billingClientManager = (BillingClientManager)appComponent.billingClientManagerProvider.get();
         fragment.optimizedAdsManager = (AdsManager)appComponent.adsManagerProvider.get();
         AppPrefsStore appPrefsStore = (AppPrefsStore)appComponent.appPrefsStoreProvider.get();
      }

   }

   @Override
   public final Context getContext() {
      // Example: after detach, super.getContext() is null. With the flag false this returns null,
      // as a plain fragment would; with it true, the earlier wrapper is returned.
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
      // Double-checked creation, so only one manager is built even if two threads race here.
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
      // Cloning the inflater with a wrapper makes views inflated for this fragment see the
      // fragment-scoped context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      boolean sameActivity;
      // sameActivity is true when no wrapper exists yet or the wrapper's activity is this one.
      // Reattaching to another activity fails checkState, because the wrapper and the injected
      // fields would still belong to the first activity.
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
