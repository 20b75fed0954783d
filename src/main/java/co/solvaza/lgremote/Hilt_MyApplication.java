/*
 * Injects the app's singleton services into MyApplication's fields on the first onCreate call,
 * then runs the BaseApplication startup. The component comes from componentManager, and onCreate
 * reads each needed provider of that singleton component in turn before calling super.onCreate.
 */
package co.solvaza.lgremote;

import co.solvaza.library.views.BaseApplication;

import unnamed.AdsManager;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import unnamed.AppManager;
import unnamed.AppPrefsStore;
import unnamed.BillingClientManager;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.ComponentSupplier;
import unnamed.DailyStreakManager;
import unnamed.EventSink;
import unnamed.MyApplicationInjector;
import unnamed.OpenAdManager;
import unnamed.QuotaManager;
import unnamed.RatingManager;
import unnamed.ResumeAdSkip;
import unnamed.SingletonComponentImpl;
import unnamed.StartupDependency;
import unnamed.TrustedTimeProvider;

public abstract class Hilt_MyApplication extends BaseApplication implements GeneratedComponentManager<Object> {
   /**
    * ApplicationComponentManager builds the component on first request and returns the same
    * instance afterwards, so generatedComponent can be called repeatedly.
    */
   public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier(this, 28));
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      return this.componentManager.generatedComponent();
   }

   @Override
   public void onCreate() {
      // The injected flag makes the assignments happen only once, even if onCreate runs again.
      if (!this.injected) {
         this.injected = true;
         // The casts require the component to be a SingletonComponentImpl and this object to be a
         // MyApplication; otherwise a ClassCastException is thrown.
         MyApplicationInjector injector = (MyApplicationInjector)this.generatedComponent();
         MyApplication application = (MyApplication)this;
         SingletonComponentImpl component = (SingletonComponentImpl)injector;
         application.optimizedAdsManager = (AdsManager)component.adsManagerProvider.get();
         application.eventTrackingManager = (EventSink)component.eventSinkProvider.get();
         application.billingClientManager = (BillingClientManager)component.billingClientManagerProvider.get();
         StartupDependency startupDependency = (StartupDependency)component.startupDependencyProvider.get();
         application.mySharePreference = (AppPrefsStore)component.appPrefsStoreProvider.get();
         application.appManager = (AppManager)component.appManagerProvider.get();
         application.ratingManager = (RatingManager)component.ratingManagerProvider.get();
         application.quotaManager = (QuotaManager)component.quotaManagerProvider.get();
         application.openAdManager = (OpenAdManager)component.openAdManagerProvider.get();
         application.resumeAdSkip = (ResumeAdSkip)component.resumeAdSkipProvider.get();
         application.analyticsManager = (TrustedTimeProvider)component.trustedTimeProviderProvider.get();
         application.remoteConfigManager = (DailyStreakManager)component.dailyStreakManagerProvider.get();
      }

      // Injection comes before super.onCreate, so every field is already assigned when the base
      // class's onCreate runs.
      super.onCreate();
   }
}
