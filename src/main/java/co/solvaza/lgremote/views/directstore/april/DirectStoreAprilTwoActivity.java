/*
 * Shows a full-screen direct store screen. setupView reads the launch extras (an at-launch flag,
 * an auto-show flag, a condition and an extra-info map) and logs analytics for them. It then
 * builds a two-column product grid run by an anonymous AbstractStoreView bound to the billing
 * manager, wires the close button and the terms and privacy texts, and sizes a bottom sheet below
 * the top video. Every injected field is null-checked where it is used and throws if it is still
 * unset. A non-empty purchase update turns ads off and finishes the activity, and onDestroy logs a
 * close event with the same condition and extra info as the impression.
 */
package co.solvaza.lgremote.views.directstore.april;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.lgremote.customViews.SFCompactW400TextView;
import co.solvaza.lgremote.databinding.ActivityDirectStoreAprilTwoBinding;
import co.solvaza.lgremote.management.DirectStoreFirstEvent;
import co.solvaza.library.managers.BaseSharePreference;
import co.solvaza.library.objects.StoreConfigItem;
import co.solvaza.library.objects.SkuInfo;

import com.android.billingclient.api.Purchase;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.AbstractStoreView;
import unnamed.AdsManager;
import unnamed.Analytics;
import unnamed.AppManager;
import unnamed.BillingClientManager;
import unnamed.DebugLogger;
import unnamed.DirectStoreAdapter;
import unnamed.DirectStoreHandler;
import unnamed.DsCloseEvent;
import unnamed.DsImpEvent;
import unnamed.EventSink;
import unnamed.ExitClickListener;
import unnamed.RemoteConfigKeys;
import unnamed.RemoteConfigLoadStatus;
import unnamed.RemoteConfigTracker;

public final class DirectStoreAprilTwoActivity extends Hilt_DirectStoreAprilTwoActivity<ActivityDirectStoreAprilTwoBinding> {
   @Inject
   public DirectStoreHandler directStoreHandler;
   @Inject
   public BillingClientManager billingClientManager;
   @Inject
   public EventSink eventTrackingManager;
   @Inject
   public AppManager appManager;
   @Inject
   public AdsManager adsManager;
   /**
    * Builds a BaseSharePreference bound to this activity on the first getValue call, not at
    * construction.
    */
   public final Lazy sharePreferenceLazy$delegate;
   /**
    * Comes from KEY_IS_AUTO_SHOW and is passed on to the store view.
    */
   public boolean isAutoShow;
   /**
    * Stays null when KEY_DS_CONDITION is absent, which turns off both the impression and the close
    * analytics events.
    */
   public String dsCondition;
   /**
    * Despite its name, this holds a DirectStoreAdapter wrapping eventTrackingManager. The lazy
    * defers reading that field until the first getValue, so a constructor-time null is never seen.
    * If it is still null at first access, the provider throws. Both getValue calls in setupView
    * return the one cached instance.
    */
   public final Lazy eventTrackerLazy$delegate;
   public Boolean atLaunch;
   /**
    * Starts as an empty map, so onDestroy always has a non-null map even if setupView never
    * replaced it.
    */
   public Map<String, String> extraInfo = Collections.emptyMap();

   public DirectStoreAprilTwoActivity() {
      super(ActivityDirectStoreAprilTwoBinding.class);
      final class SharePreferenceProvider extends Lambda implements Function0 {
         public SharePreferenceProvider() {
            super(0);
         }

         @Override
         public Object invoke() {
            return new BaseSharePreference(DirectStoreAprilTwoActivity.this);
         }
      }
      this.sharePreferenceLazy$delegate = LazyKt.lazy(new SharePreferenceProvider());
      final class EventTrackerProvider extends Lambda implements Function0 {
         public EventTrackerProvider() {
            super(0);
         }

         @Override
         public Object invoke() {
            EventSink eventTrackingManager = DirectStoreAprilTwoActivity.this.eventTrackingManager;
            if (eventTrackingManager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("eventTrackingManager");
               throw null;
            }

            return new DirectStoreAdapter(eventTrackingManager);
         }
      }
      this.eventTrackerLazy$delegate = LazyKt.lazy(new EventTrackerProvider());
   }

   /**
    * Returns the field without the null check used elsewhere, so it can return null before
    * injection.
    */
   public BillingClientManager getPresenter() {
      return this.billingClientManager;
   }

   public boolean isFullScreen() {
      return true;
   }

   @Override
   public void setupView(Bundle savedInstanceState) {
      AppManager appManager = this.appManager;
      if (appManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("appManager");
         throw null;
      }

      // Applies the store config before anything reads the config pairs that setupStoreView uses
      // below.
      appManager.applyConfig(RemoteConfigKeys.INSTANCE.getStoreConfigsV2());
      this.atLaunch = this.getIntent().getBooleanExtra("KEY_AT_LAUNCH", false);
      // areEqual compares the boxed Boolean. The logged value is "true" when remote config has
      // finished or failed loading by now, and "false" while it is still LOADING.
      if (Intrinsics.areEqual(this.atLaunch, Boolean.TRUE)) {
         Analytics.INSTANCE.logEvent(new DirectStoreFirstEvent(String.valueOf(RemoteConfigTracker.getStatus().getValue() != RemoteConfigLoadStatus.LOADING)));
      }

      this.isAutoShow = this.getIntent().getBooleanExtra("KEY_IS_AUTO_SHOW", false);
      this.dsCondition = this.getIntent().getStringExtra("KEY_DS_CONDITION");
      Intent intent = this.getIntent();
      Bundle extras;
      Object extraInfoValue;
      // Extras may be missing entirely, so each step falls back to null.
      if (intent != null && (extras = intent.getExtras()) != null) {
         extraInfoValue = extras.get("KEY_EXTRA_INFO");
      } else {
         extraInfoValue = null;
      }

      Map map;
      // Only a HashMap is accepted. Any other value, including another Map type, falls through to
      // the empty map. For example, a TreeMap extra ends up as Collections.emptyMap().
      if (extraInfoValue instanceof HashMap) {
         map = (HashMap) extraInfoValue;
      } else {
         map = null;
      }

      if (map == null) {
         map = Collections.emptyMap();
      }

      this.extraInfo = map;
      String condition = this.dsCondition;
      if (condition != null) {
         DsImpEvent event = new DsImpEvent(condition, (Map) map);
         DebugLogger.log(event.toString());
         Analytics.INSTANCE.logEvent(event);
      }

      // Two spans with orientation 1 (vertical), not reversed. GridSpanLookup decides how many of
      // the two spans each item takes.
      GridLayoutManager layoutManager = new GridLayoutManager(this, 2, 1, false);
      layoutManager.setSpanSizeLookup(new GridSpanLookup());
      this.getBinding().listView.setLayoutManager(layoutManager);
      DirectStoreAdapter adapter = (DirectStoreAdapter) this.eventTrackerLazy$delegate.getValue();
      BillingClientManager billingClientManager = this.billingClientManager;
      if (billingClientManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("billingClientManager");
         throw null;
      }

      RecyclerView listView = this.getBinding().listView;
      listView.setNestedScrollingEnabled(false);
      boolean autoShow = this.isAutoShow;
      String currentCondition = this.dsCondition;
      // The store view gets "" for a missing condition, while the analytics calls skip the event
      // entirely.
      String conditionOrEmpty = currentCondition == null ? "" : currentCondition;
      Map<String, String> currentExtraInfo = this.extraInfo;
      // The same cached adapter goes to the store view here and to the terms views below.
      // setupStoreView takes the second element of each remote config pair.
      new AbstractStoreView(this, billingClientManager, adapter, false, StoreConfigItem.TYPE_DIRECT_STORE, listView, "DirectStoreAprilTwoActivity", "DirectStoreAprilTwoActivity", autoShow, conditionOrEmpty, currentExtraInfo) {
         @Override
         public void onPurchasesUpdated(List<? extends Purchase> purchases) {
            DirectStoreAprilTwoActivity activity = DirectStoreAprilTwoActivity.this;
            // An empty list changes nothing. Any non-empty list turns ads off and closes the store.
            if (!purchases.isEmpty()) {
               AdsManager adsManager = activity.adsManager;
               if (adsManager == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("adsManager");
                  throw null;
               }

               adsManager.setAdsEnabled(false);
               activity.finish();
            }
         }

         // SKU detail updates need no handling on this screen.
         @Override
         public void onSkuDetailsUpdated(ArrayList<SkuInfo> skuDetailsList, ArrayList<SkuInfo> subSkuDetailsList) {
         }
      }.setupStoreView((String) RemoteConfigKeys.INSTANCE.getStoreConfigsV2().getSecond(), (String) RemoteConfigKeys.INSTANCE.getIapItemConfigs().getSecond());
      ActivityDirectStoreAprilTwoBinding binding = this.getBinding();
      // The close button goes through ExitClickListener, not the back-press override below.
      binding.imgDsClose.setOnClickListener(new ExitClickListener(this));
      DirectStoreHandler directStoreHandler = this.directStoreHandler;
      if (directStoreHandler == null) {
         Intrinsics.throwUninitializedPropertyAccessException("directStoreHandler");
         throw null;
      }

      DirectStoreAdapter termsAdapter = (DirectStoreAdapter) this.eventTrackerLazy$delegate.getValue();
      SFCompactW400TextView txtTermContent = binding.txtTermContent;
      Intrinsics.checkNotNullExpressionValue(txtTermContent, "txtTermContent");
      SFCompactW400TextView txtTermAndCondition = binding.txtTermAndCondition;
      Intrinsics.checkNotNullExpressionValue(txtTermAndCondition, "txtTermAndCondition");
      SFCompactW400TextView txtPrivacyPolicy = binding.txtPrivacyPolicy;
      Intrinsics.checkNotNullExpressionValue(txtPrivacyPolicy, "txtPrivacyPolicy");
      // Each text view is checked for null first, so a layout missing one fails here with its
      // name.
      directStoreHandler.setupTermViews(this, termsAdapter, txtTermContent, txtTermAndCondition, txtPrivacyPolicy);
      NestedScrollView bottomSheet = binding.bottomSheet;
      Intrinsics.checkNotNullExpressionValue(bottomSheet, "bottomSheet");
      View layoutTopVideo = binding.layoutTopVideo;
      BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
      Intrinsics.checkNotNullExpressionValue(behavior, "from(...)");
      // Posting waits until layout, when heights are measured. For example, a root height of 2000
      // and a video bottom of 600 give a peek of 1400. When the binding has no top video, the peek
      // is left unchanged.
      if (layoutTopVideo != null) {
         // The sheet's peek reaches up to the bottom of the top video.
         layoutTopVideo.post(() -> behavior.setPeekHeight(bottomSheet.getRootView().getHeight() - layoutTopVideo.getBottom()));
      }

      ActivityDirectStoreAprilTwoBinding sheetBinding = this.getBinding();
      BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(sheetBinding.bottomSheet);
      Intrinsics.checkNotNullExpressionValue(sheetBehavior, "from(...)");
      // This is posted to the same view after the peek runnable, so it runs second and collapses
      // the sheet to the new peek height.
      sheetBinding.layoutTopVideo.post(() -> sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED));
   }

   @Override
   public void onBackPressed() {
      // Finishes directly, so back always closes the store and skips the default back handling.
      this.finish();
   }

   @Override
   public void onDestroy() {
      // Mirrors the impression event: it is logged only when a condition was given, with whatever
      // extra info setupView stored.
      String condition = this.dsCondition;
      if (condition != null) {
         Map<String, String> currentExtraInfo = this.extraInfo;
         DsCloseEvent event = new DsCloseEvent(condition, (Map) currentExtraInfo);
         DebugLogger.log(event.toString());
         Analytics.INSTANCE.logEvent(event);
      }

      // The close event is logged before the base class tears down the activity.
      super.onDestroy();
   }
}
