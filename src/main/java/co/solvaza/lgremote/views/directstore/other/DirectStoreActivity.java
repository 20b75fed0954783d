/*
 * Fills the hooks of the library's direct-store base screen: the billing manager, the product
 * list, a lazily built adapter, and the two strings returned as primary and secondary product ids,
 * both read from remote config. setupView applies the store config, builds the header from an
 * image, a video view and a layout, and wires the exit button and the term links. A non-empty
 * purchase update turns ads off and closes the screen. After any pause, onResume builds the header
 * again. Each injected field is checked on use and throws while it is still null.
 */
package co.solvaza.lgremote.views.directstore.other;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.lgremote.databinding.ActivityDirectStoreBinding;
import co.solvaza.library.objects.SkuInfo;

import com.android.billingclient.api.Purchase;

import java.util.List;

import javax.inject.Inject;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.AdsManager;
import unnamed.AppManager;
import unnamed.BaseItemAdapter;
import unnamed.ExitClickListener;
import unnamed.DirectStoreHandler;
import unnamed.EventSink;
import unnamed.BillingClientManager;
import unnamed.DirectStoreAdapter;
import unnamed.RemoteConfigKeys;

public final class DirectStoreActivity extends Hilt_DirectStoreActivity<ActivityDirectStoreBinding> {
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
    * Set in onPause and cleared once onResume has rebuilt the header.
    */
   public boolean wasPaused;
   /**
    * Holds one DirectStoreAdapter, built from eventTrackingManager on the first getValue.
    * createAdapter and the term views reuse it, and reading it before injection throws.
    */
   public final Lazy eventTrackerLazy$delegate;

   public DirectStoreActivity() {
      super(ActivityDirectStoreBinding.class);
      final class AdapterProvider extends Lambda implements Function0 {
         public AdapterProvider() {
            super(0);
         }

         @Override
         public Object invoke() {
            EventSink eventTrackingManager = DirectStoreActivity.this.eventTrackingManager;
            if (eventTrackingManager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("eventTrackingManager");
               throw null;
            }

            return new DirectStoreAdapter(eventTrackingManager);
         }
      }
      this.eventTrackerLazy$delegate = LazyKt.lazy(new AdapterProvider());
   }

   public boolean isFullScreen() {
      return true;
   }

   @Override
   public BillingClientManager getBillingClientManager() {
      BillingClientManager billingClientManager = this.billingClientManager;
      if (billingClientManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("billingClientManager");
         throw null;
      }

      return billingClientManager;
   }

   @Override
   public void setBillingClientManager(BillingClientManager billingClientManager) {
      this.billingClientManager = billingClientManager;
   }

   @Override
   public RecyclerView getRecyclerView() {
      // Nested scrolling is turned off on every call, so each caller gets the list in that state.
      RecyclerView listView = this.getBinding().listView;
      listView.setNestedScrollingEnabled(false);
      return listView;
   }

   @Override
   public BaseItemAdapter createAdapter() {
      // Returns the same lazy instance on every call rather than a new adapter.
      return (DirectStoreAdapter) this.eventTrackerLazy$delegate.getValue();
   }

   @Override
   public String getPrimaryProductId() {
      // Each id is the second value of a remote-config key pair, cast to String: the store config
      // for the primary id and the IAP item config for the secondary id.
      return (String) RemoteConfigKeys.INSTANCE.getStoreConfigsV2().getSecond();
   }

   @Override
   public String getSecondaryProductId() {
      return (String) RemoteConfigKeys.INSTANCE.getIapItemConfigs().getSecond();
   }

   public boolean shouldShowFooter() {
      return false;
   }

   @Override
   public void showProducts(ArrayList<SkuInfo> skuDetailsList, ArrayList<SkuInfo> subSkuDetailsList) {
   }

   @Override
   public void showItems(List<? extends Purchase> purchases) {
      // An empty list does nothing. Any non-empty list turns ads off and finishes the screen.
      if (!purchases.isEmpty()) {
         AdsManager adsManager = this.adsManager;
         if (adsManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adsManager");
            throw null;
         }

         // Ads are switched off before finish(), so they are already off when the screen closes.
         adsManager.setAdsEnabled(false);
         this.finish();
      }

   }

   public final DirectStoreHandler getDirectStoreHandler() {
      DirectStoreHandler directStoreHandler = this.directStoreHandler;
      if (directStoreHandler == null) {
         Intrinsics.throwUninitializedPropertyAccessException("directStoreHandler");
         throw null;
      }

      return directStoreHandler;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Passing 0 for both animations shows the screen with no transition.
      this.overridePendingTransition(0, 0);
   }

   @Override
   public void setupView(Bundle savedInstanceState) {
      AppManager appManager = this.appManager;
      if (appManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("appManager");
         throw null;
      }

      // The store-config key applied here is the same one that getPrimaryProductId reads.
      appManager.applyConfig(RemoteConfigKeys.INSTANCE.getStoreConfigsV2());
      ActivityDirectStoreBinding binding = this.getBinding();
      DirectStoreHandler headerHandler = this.getDirectStoreHandler();
      AppCompatImageView imageHeader = binding.imageHeader;
      Intrinsics.checkNotNullExpressionValue(imageHeader, "imageHeader");
      VideoView videoView = binding.videoView;
      Intrinsics.checkNotNullExpressionValue(videoView, "videoView");
      RelativeLayout headerLayout = binding.headerLayout;
      Intrinsics.checkNotNullExpressionValue(headerLayout, "headerLayout");
      // The header is built here once, and again in onResume after a pause, from the same three
      // views.
      headerHandler.setupHeader(imageHeader, videoView, headerLayout, this);
      binding.exitButton.setOnClickListener(new ExitClickListener(this));
      DirectStoreHandler termsHandler = this.getDirectStoreHandler();
      DirectStoreAdapter adapter = (DirectStoreAdapter) this.eventTrackerLazy$delegate.getValue();
      TextView txtTermContent = binding.txtTermContent;
      Intrinsics.checkNotNullExpressionValue(txtTermContent, "txtTermContent");
      TextView txtTermAndCondition = binding.txtTermAndCondition;
      Intrinsics.checkNotNullExpressionValue(txtTermAndCondition, "txtTermAndCondition");
      TextView txtPrivacyPolicy = binding.txtPrivacyPolicy;
      Intrinsics.checkNotNullExpressionValue(txtPrivacyPolicy, "txtPrivacyPolicy");
      // The term links share the adapter that the list uses.
      termsHandler.setupTermViews(this, adapter, txtTermContent, txtTermAndCondition, txtPrivacyPolicy);
   }

   @Override
   public void onPause() {
      this.wasPaused = true;
      super.onPause();
   }

   @Override
   public void onResume() {
      super.onResume();
      ActivityDirectStoreBinding binding = this.getBinding();
      // wasPaused is false on the first resume after creation, so the header built in setupView is
      // not rebuilt. It is true after any onPause.
      if (this.wasPaused) {
         DirectStoreHandler handler = this.getDirectStoreHandler();
         AppCompatImageView imageHeader = binding.imageHeader;
         Intrinsics.checkNotNullExpressionValue(imageHeader, "imageHeader");
         VideoView videoView = binding.videoView;
         Intrinsics.checkNotNullExpressionValue(videoView, "videoView");
         RelativeLayout headerLayout = binding.headerLayout;
         Intrinsics.checkNotNullExpressionValue(headerLayout, "headerLayout");
         handler.setupHeader(imageHeader, videoView, headerLayout, this);
         this.wasPaused = false;
      }

   }
}
