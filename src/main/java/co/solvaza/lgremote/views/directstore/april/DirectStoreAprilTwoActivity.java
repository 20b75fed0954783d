package co.solvaza.lgremote.views.directstore.april;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.lgremote.customViews.SFCompactW400TextView;
import co.solvaza.lgremote.databinding.ActivityDirectStoreAprilTwoBinding;
import co.solvaza.library.managers.BaseSharePreference;
import co.solvaza.library.objects.SkuInfo;

import com.android.billingclient.api.Purchase;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.AdsManager;
import unnamed.AppConstants;
import unnamed.AppManager;
import unnamed.BillingClientManager;
import unnamed.BillingPurchaseCallback;
import unnamed.BottomSheetPeekRunnable;
import unnamed.CloseClickListener;
import unnamed.DebugLog;
import unnamed.DeviceIdEvent;
import unnamed.DirectStoreCloseEvent;
import unnamed.DirectStoreEvent;
import unnamed.DirectStoreHandler;
import unnamed.EmptyMaps;
import unnamed.EventDispatcher;
import unnamed.EventTrackingHandler;
import unnamed.EventTrackingManager;
import unnamed.Function0;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.LazyKt;
import unnamed.Lazy;
import unnamed.TopVideoPostRunnable;

/**
 * Full-screen store screen. When the intent carries a condition, the screen sends an open event on
 * setup and a close event on destroy, both keyed by that condition.
 */
public final class DirectStoreAprilTwoActivity extends Hilt_DirectStoreAprilTwoActivity<ActivityDirectStoreAprilTwoBinding> {
   @Inject
   public DirectStoreHandler directStoreHandler;
   @Inject
   public BillingClientManager billingClientManager;
   @Inject
   public EventTrackingManager eventTrackingManager;
   @Inject
   public AppManager appManager;
   @Inject
   public AdsManager adsManager;
   /**
    * Both lazies touch the activity or injected fields only on first getValue(). Reading the event
    * tracker before injection throws for the unset eventTrackingManager.
    */
   public final Lazy sharePreferenceLazy$delegate;
   public boolean isAutoShow;
   /**
    * This is null when the intent has no condition. Then neither the open event nor the close
    * event is sent.
    */
   public String dsCondition;
   public final Lazy eventTrackerLazy$delegate;
   public Boolean atLaunch;
   /**
    * Starts as the empty map so onDestroy always has a non-null map, even if setupContent never
    * ran.
    */
   public Map<String, String> extraInfo = EmptyMaps.EMPTY;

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
            EventTrackingManager eventTrackingManager = DirectStoreAprilTwoActivity.this.eventTrackingManager;
            if (eventTrackingManager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("eventTrackingManager");
               throw null;
            }

            return new EventTrackingHandler(eventTrackingManager);
         }
      }
      this.eventTrackerLazy$delegate = LazyKt.lazy(new EventTrackerProvider());
   }

   @Override
   public boolean isFullScreen() {
      return true;
   }

   @Override
   public void setupContent(Bundle savedInstanceState) {
      AppManager appManager = this.appManager;
      if (appManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("appManager");
         throw null;
      }

      AppConstants constants = AppConstants.INSTANCE;
      appManager.updateState(AppConstants.STORE_STATE);
      if (Intrinsics.areEqual(this.atLaunch, Boolean.TRUE)) {
         EventDispatcher.dispatch(new DeviceIdEvent(((BaseSharePreference) this.sharePreferenceLazy$delegate.getValue()).getDeviceId()));
      }

      // Each of these falls back to false or null when the extra is absent.
      this.atLaunch = this.getIntent().getBooleanExtra("KEY_AT_LAUNCH", false);
      this.isAutoShow = this.getIntent().getBooleanExtra("KEY_IS_AUTO_SHOW", false);
      this.dsCondition = this.getIntent().getStringExtra("KEY_DS_CONDITION");
      Intent intent = this.getIntent();
      Bundle extras;
      Object extraInfoValue;
      if (intent != null && (extras = intent.getExtras()) != null) {
         extraInfoValue = extras.get("KEY_EXTRA_INFO");
      } else {
         extraInfoValue = null;
      }

      Map map;
      // Only a HashMap extra is accepted. Any other type, or no extra at all, leaves the empty
      // map.
      if (extraInfoValue instanceof HashMap) {
         map = (HashMap) extraInfoValue;
      } else {
         map = null;
      }

      if (map == null) {
         map = EmptyMaps.EMPTY;
      }

      this.extraInfo = map;
      String condition = this.dsCondition;
      // Paired with the close event in onDestroy, which uses the same condition and extras.
      if (condition != null) {
         DirectStoreEvent event = new DirectStoreEvent(condition, map);
         DebugLog.log(event.toString(), null, 1);
         EventDispatcher.dispatch(event);
      }

      // Two spans, vertical, not reversed. The span sizes of 1 and 2 in GridSpanLookup depend on
      // this count of 2.
      GridLayoutManager layoutManager = new GridLayoutManager(this, 2, 1, false);
      layoutManager.setSpanSizeLookup(new GridSpanLookup());
      this.getBinding().listView.setLayoutManager(layoutManager);
      // The lazy always returns one instance, so the billing list and the terms views share this
      // handler.
      EventTrackingHandler adapter = (EventTrackingHandler) this.eventTrackerLazy$delegate.getValue();
      BillingClientManager billingClientManager = this.billingClientManager;
      if (billingClientManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("billingClientManager");
         throw null;
      }

      RecyclerView listView = this.getBinding().listView;
      listView.setNestedScrollingEnabled(false);
      boolean autoShow = this.isAutoShow;
      String currentCondition = this.dsCondition;
      // The callback gets a non-null condition, so a missing one is passed as an empty string.
      String conditionOrEmpty = currentCondition == null ? "" : currentCondition;
      Map<String, String> currentExtraInfo = this.extraInfo;
      new BillingPurchaseCallback(this, billingClientManager, adapter, false, true, listView, "DirectStoreAprilTwoActivity", "DirectStoreAprilTwoActivity", autoShow, conditionOrEmpty, currentExtraInfo) {
         @Override
         public void onPurchasesUpdated(List<? extends Purchase> purchases) {
            DirectStoreAprilTwoActivity activity = DirectStoreAprilTwoActivity.this;
            // An empty list changes nothing. Any non-empty list marks the app purchased, turns ads
            // off and closes the store.
            if (!purchases.isEmpty()) {
               AppManager appManager = activity.appManager;
               if (appManager == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("appManager");
                  throw null;
               }

               appManager.purchased = true;
               AdsManager adsManager = activity.adsManager;
               if (adsManager == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("adsManager");
                  throw null;
               }

               adsManager.adsEnabled = false;
               activity.finish();
            }
         }

         @Override
         public void onSkuDetailsLoaded(List<SkuInfo> skuDetailsList, List<SkuInfo> subSkuDetailsList) {
         }
      }.setup();
      ActivityDirectStoreAprilTwoBinding binding = this.getBinding();
      binding.imgDsClose.setOnClickListener(new CloseClickListener(this));
      DirectStoreHandler directStoreHandler = this.directStoreHandler;
      if (directStoreHandler == null) {
         Intrinsics.throwUninitializedPropertyAccessException("directStoreHandler");
         throw null;
      }

      EventTrackingHandler termsAdapter = (EventTrackingHandler) this.eventTrackerLazy$delegate.getValue();
      SFCompactW400TextView txtTermContent = binding.txtTermContent;
      Intrinsics.checkNotNullExpressionValue(txtTermContent, "txtTermContent");
      SFCompactW400TextView txtTermAndCondition = binding.txtTermAndCondition;
      Intrinsics.checkNotNullExpressionValue(txtTermAndCondition, "txtTermAndCondition");
      SFCompactW400TextView txtPrivacyPolicy = binding.txtPrivacyPolicy;
      Intrinsics.checkNotNullExpressionValue(txtPrivacyPolicy, "txtPrivacyPolicy");
      directStoreHandler.setupTermViews(this, termsAdapter, txtTermContent, txtTermAndCondition, txtPrivacyPolicy);
      NestedScrollView bottomSheet = binding.bottomSheet;
      Intrinsics.checkNotNullExpressionValue(bottomSheet, "bottomSheet");
      View layoutTopVideo = binding.layoutTopVideo;
      BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
      Intrinsics.checkNotNullExpressionValue(behavior, "from(...)");
      // Posted so the work runs after the current setup pass. It is skipped when the binding has
      // no top video view.
      if (layoutTopVideo != null) {
         layoutTopVideo.post(new TopVideoPostRunnable(this, layoutTopVideo, layoutTopVideo, behavior));
      }

      ActivityDirectStoreAprilTwoBinding sheetBinding = this.getBinding();
      // from() returns the behavior held by the sheet's layout params, so this is the same
      // instance as above.
      BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(sheetBinding.bottomSheet);
      Intrinsics.checkNotNullExpressionValue(sheetBehavior, "from(...)");
      // Posted to the same view after the runnable above, so it runs after that one on the main
      // thread.
      sheetBinding.layoutTopVideo.post(new BottomSheetPeekRunnable(this, sheetBehavior, 0));
   }

   /**
    * Back closes the store directly.
    */
   @Override
   public void onBackPressed() {
      this.finish();
   }

   @Override
   public void onDestroy() {
      // Runs before super.onDestroy. It is sent only when a condition exists, matching the open
      // event.
      String condition = this.dsCondition;
      if (condition != null) {
         Map<String, String> currentExtraInfo = this.extraInfo;
         DirectStoreCloseEvent event = new DirectStoreCloseEvent(condition, currentExtraInfo);
         DebugLog.log(event.toString(), null, 1);
         EventDispatcher.dispatch(event);
      }

      super.onDestroy();
   }
}
