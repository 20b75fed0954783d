/*
 * Runs a store screen. setupView applies the store remote config, builds the header through the
 * DirectStoreHandler, wires the exit button and the term texts, and sizes the bottom sheet. A
 * single SkuAdapter is created lazily and shared by createAdapter and the term views. When
 * showItems receives any purchase, ads are switched off and the screen closes. After a pause,
 * onResume rebuilds the header.
 */
package co.solvaza.lgremote.views.directstore.xmas;

import co.solvaza.lgremote.R;

import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.library.objects.SkuInfo;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import unnamed.AdsManager;
import unnamed.AppManager;
import unnamed.BaseItemAdapter;
import unnamed.BillingClientManager;
import unnamed.DirectStoreHandler;
import unnamed.EventSink;
import unnamed.ExitClickListener;
import unnamed.RemoteConfigKeys;
import unnamed.SkuAdapter;

public final class DirectStoreXmasActivity extends Hilt_DirectStoreXmasActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * setupView reads appManager and showItems reads adsManager, so these fields must be assigned
     * before those methods run.
     */
    public BillingClientManager billingClientManager;

    public EventSink eventTrackingManager;

    public AppManager appManager;

    public AdsManager adsManager;

    public DirectStoreHandler directStoreHandler;

    /**
     * Set in onPause and cleared in onResume, so the header is rebuilt only when the screen comes
     * back from a pause.
     */
    public boolean isPaused;

    public boolean isPurchaseEnabled() {
        return true;
    }

    @Override
    public BillingClientManager getBillingClientManager() {
        return billingClientManager;
    }

    @Override
    public void setBillingClientManager(BillingClientManager billingClientManager) {
        this.billingClientManager = billingClientManager;
    }

    @Override
    public String getPrimaryProductId() {
        // The primary product id is the second element of the store config pair. If that element
        // is not a String, the cast throws ClassCastException.
        return (String) RemoteConfigKeys.INSTANCE.getStoreConfigsV2().getSecond();
    }

    @Override
    public String getSecondaryProductId() {
        // The secondary product id comes from the IAP item config pair, not from the store config
        // used above.
        return (String) RemoteConfigKeys.INSTANCE.getIapItemConfigs().getSecond();
    }

    @Override
    public void setupView(Bundle savedInstanceState) {
        // The store config is applied first, so the header setup below runs with that config in
        // place.
        appManager.applyConfig(RemoteConfigKeys.INSTANCE.getStoreConfigsV2());
        getDirectStoreHandler().setupHeader(
                (CardView) findViewById(R.id.imageHeader),
                (VideoView) findViewById(R.id.videoView),
                (CardView) findViewById(R.id.headerLayout),
                this
        );

        ((AppCompatImageView)findViewById(R.id.exitButton)).setOnClickListener(new ExitClickListener(this));


        DirectStoreHandler directStoreHandler = getDirectStoreHandler();
        // This is the same adapter instance that createAdapter returns, so the term views and the
        // plan list share one adapter.
        SkuAdapter eventTracker = (SkuAdapter) eventTrackerLazy.getValue();
        AppCompatTextView txtTermContent = findViewById(R.id.txtTermContent);
        AppCompatTextView txtTermAndCondition = findViewById(R.id.txtTermAndCondition);
        AppCompatTextView txtPrivacyPolicy = findViewById(R.id.txtPrivacyPolicy);
        directStoreHandler.setupTermViews(
                this,
                eventTracker,
                txtTermContent,
                txtTermAndCondition,
                txtPrivacyPolicy
        );

        NestedScrollView bottomSheetView = findViewById(R.id.bottom_sheet);
        // Only a layout that contains bottom_sheet gets a peek height. When it does,
        // layoutTopVideo is expected to be present too.
        if (bottomSheetView != null) {
            // The sheet opens below the top video.
            ConstraintLayout topVideo = findViewById(R.id.layoutTopVideo);
            BottomSheetBehavior<NestedScrollView> behavior = BottomSheetBehavior.from(bottomSheetView);
            // Posting defers the calculation until after layout, so getBottom is measured. For
            // example, a root height of 2000 with the video bottom at 800 gives a peek height of
            // 1200.
            topVideo.post(() -> behavior.setPeekHeight(bottomSheetView.getRootView().getHeight() - topVideo.getBottom()));
        }
    }

    @Override
    public void onPause() {
        // The flag is set before super.onPause so onResume can tell that a pause happened.
        isPaused = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume after creation the flag is still false, because setupView has
        // already built the header.
        if (isPaused) {
            getDirectStoreHandler().setupHeader(
                    (CardView) findViewById(R.id.imageHeader),
                    (VideoView) findViewById(R.id.videoView),
                    (CardView) findViewById(R.id.headerLayout),
                    this
            );
            isPaused = false;
        }
    }

    /**
     * The adapter is built on the first getValue and reused after that. LazyKt.lazy uses
     * synchronized initialization by default.
     */
    public final Lazy eventTrackerLazy = LazyKt.lazy(
            new Function0<SkuAdapter>() {
                @Override
                public SkuAdapter invoke() {
                    return new SkuAdapter();
                }
            }
    );

    @Override
    public BaseItemAdapter createAdapter() {
        return (SkuAdapter) eventTrackerLazy.getValue();
    }

    public boolean isAdsEnabled() {
        return false;
    }

    @Override
    public RecyclerView getRecyclerView() {
        RecyclerView recyclerPlans = findViewById(R.id.listView);
        // Nested scrolling is turned off on every call, so the list does not handle nested scrolls
        // itself.
        recyclerPlans.setNestedScrollingEnabled(false);
        return recyclerPlans;
    }

    @Override
    public void showItems(List<? extends Purchase> purchaseList) {
        // Any non-empty purchase list counts as purchased. In that case ads are disabled (the
        // argument is always false here) and the activity finishes. An empty list does nothing.
        boolean purchased = !purchaseList.isEmpty();
        if (purchased) {
            adsManager.setAdsEnabled(!purchased);
            finish();
        }
    }

    @Override
    public void showProducts(ArrayList<SkuInfo> fullSkuDetail, ArrayList<SkuInfo> showingSkuDetail) {
    }

    public final DirectStoreHandler getDirectStoreHandler() {
        return directStoreHandler;
    }
}
