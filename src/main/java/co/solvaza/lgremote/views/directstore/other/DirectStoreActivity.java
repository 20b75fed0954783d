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

import unnamed.LazyKt;
import unnamed.AdsManager;
import unnamed.AppConstants;
import unnamed.Function0;
import unnamed.Lambda;
import unnamed.AppManager;
import unnamed.BaseListAdapter;
import unnamed.ExitClickListener;
import unnamed.DirectStoreHandler;
import unnamed.EventTrackingManager;
import unnamed.BillingClientManager;
import unnamed.DirectStoreListAdapter;
import unnamed.Intrinsics;
import unnamed.Lazy;

/**
 * Store screen built on the common direct-store base. It supplies that base with the billing
 * manager, the list, the adapter and the header, and closes once a purchase arrives.
 */
public final class DirectStoreActivity extends Hilt_DirectStoreActivity<ActivityDirectStoreBinding> {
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
    * Set on pause so that the next resume rebuilds the header. It stays false until the first
    * pause.
    */
   public boolean wasPaused;
   /**
    * Lazy so that eventTrackingManager is read only after injection. The same adapter goes to the
    * base class and to the terms views.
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
            EventTrackingManager eventTrackingManager = DirectStoreActivity.this.eventTrackingManager;
            if (eventTrackingManager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("eventTrackingManager");
               throw null;
            }

            return new DirectStoreListAdapter(eventTrackingManager);
         }
      }
      this.eventTrackerLazy$delegate = LazyKt.lazy(new AdapterProvider());
   }

   @Override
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

   /**
    * Nested scrolling is switched off each time the list is handed out.
    */
   @Override
   public RecyclerView getListView() {
      RecyclerView listView = this.getBinding().listView;
      listView.setNestedScrollingEnabled(false);
      return listView;
   }

   @Override
   public BaseListAdapter<?> getAdapter() {
      return (DirectStoreListAdapter) this.eventTrackerLazy$delegate.getValue();
   }

   @Override
   public boolean shouldShowFooter() {
      return false;
   }

   @Override
   public void onSkuDetailsLoaded(List<SkuInfo> skuDetailsList, List<SkuInfo> subSkuDetailsList) {
   }

   @Override
   public void onPurchasesUpdated(List<? extends Purchase> purchases) {
      // An empty list does nothing. Any non-empty list marks the app purchased, turns ads off and
      // finishes the screen.
      if (!purchases.isEmpty()) {
         AppManager appManager = this.appManager;
         if (appManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appManager");
            throw null;
         }

         appManager.purchased = true;
         AdsManager adsManager = this.adsManager;
         if (adsManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adsManager");
            throw null;
         }

         adsManager.adsEnabled = false;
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
      // Zero for both resources turns off the transition animation when this screen opens.
      this.overridePendingTransition(0, 0);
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
      ActivityDirectStoreBinding binding = this.getBinding();
      DirectStoreHandler headerHandler = this.getDirectStoreHandler();
      AppCompatImageView imageHeader = binding.imageHeader;
      Intrinsics.checkNotNullExpressionValue(imageHeader, "imageHeader");
      VideoView videoView = binding.videoView;
      Intrinsics.checkNotNullExpressionValue(videoView, "videoView");
      RelativeLayout headerLayout = binding.headerLayout;
      Intrinsics.checkNotNullExpressionValue(headerLayout, "headerLayout");
      // The header is set up here once, and again in onResume after every pause.
      headerHandler.setupHeader(imageHeader, videoView, headerLayout, this);
      binding.exitButton.setOnClickListener(new ExitClickListener(this));
      DirectStoreHandler termsHandler = this.getDirectStoreHandler();
      DirectStoreListAdapter adapter = (DirectStoreListAdapter) this.eventTrackerLazy$delegate.getValue();
      TextView txtTermContent = binding.txtTermContent;
      Intrinsics.checkNotNullExpressionValue(txtTermContent, "txtTermContent");
      TextView txtTermAndCondition = binding.txtTermAndCondition;
      Intrinsics.checkNotNullExpressionValue(txtTermAndCondition, "txtTermAndCondition");
      TextView txtPrivacyPolicy = binding.txtPrivacyPolicy;
      Intrinsics.checkNotNullExpressionValue(txtPrivacyPolicy, "txtPrivacyPolicy");
      // Same adapter instance that getAdapter returns to the base class.
      termsHandler.setupTermViews(this, adapter, txtTermContent, txtTermAndCondition, txtPrivacyPolicy);
   }

   @Override
   public void onPause() {
      this.wasPaused = true;
      super.onPause();
   }

   /**
    * The header is rebuilt only after a pause, so the first resume after setupContent does not set
    * it up twice. The flag is cleared, so one pause gives one rebuild.
    */
   @Override
   public void onResume() {
      super.onResume();
      ActivityDirectStoreBinding binding = this.getBinding();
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
