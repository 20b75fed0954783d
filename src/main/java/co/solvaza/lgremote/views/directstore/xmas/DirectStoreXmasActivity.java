package co.solvaza.lgremote.views.directstore.xmas;

import co.solvaza.lgremote.R;

import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.library.objects.SkuInfo;

import com.android.billingclient.api.Purchase;

import java.util.List;

import unnamed.AdsManager;
import unnamed.AppConstants;
import unnamed.AppManager;
import unnamed.BillingClientManager;
import unnamed.BottomSheetHelper;
import unnamed.DirectStoreHandler;
import unnamed.EventTrackingAdapter;
import unnamed.EventTrackingManager;
import unnamed.ExitClickListener;
import unnamed.Function0;
import unnamed.HiltUtils;
import unnamed.Lazy;
import unnamed.TrackingAdapter;
import unnamed.ViewIds;

/**
 * Store screen with purchasing on and ads off. It closes itself as soon as a non-empty purchase
 * list is loaded.
 */
public final class DirectStoreXmasActivity extends Hilt_DirectStoreXmasActivity {

    public static final int DEFAULT_VALUE = 0;

    public BillingClientManager billingClientManager;

    public EventTrackingManager eventTrackingManager;

    public AppManager appManager;

    public AdsManager adsManager;

    public DirectStoreHandler directStoreHandler;

    public boolean isPaused;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_direct_store_xmas;
    }

    @Override
    public boolean isPurchaseEnabled() {
        return true;
    }

    @Override
    public BillingClientManager getBillingClientManager() {
        return billingClientManager;
    }

    @Override
    public void setupContent(ViewDataBinding binding, Bundle savedInstanceState) {
        // Runs before the header and terms are bound, so anything they read from appManager
        // already sees this value.
        appManager.setValue(AppConstants.PRODUCT_KEY);
        getDirectStoreHandler().bindHeader(
                (CardView) findViewById(ViewIds.imageHeader),
                (VideoView) findViewById(ViewIds.videoView),
                (CardView) findViewById(ViewIds.headerLayout),
                this
        );

        ((AppCompatImageView)findViewById(ViewIds.exitButton)).setOnClickListener(new ExitClickListener(this));


        DirectStoreHandler directStoreHandler = getDirectStoreHandler();
        EventTrackingAdapter eventTracker = (EventTrackingAdapter) eventTrackerLazy.getValue();
        AppCompatTextView txtTermContent = findViewById(ViewIds.txtTermContent);
        AppCompatTextView txtTermAndCondition = findViewById(ViewIds.txtTermAndCondition);
        AppCompatTextView txtPrivacyPolicy = findViewById(ViewIds.txtPrivacyPolicy);
        directStoreHandler.bindTerms(
                this,
                eventTracker,
                txtTermContent,
                txtTermAndCondition,
                txtPrivacyPolicy,
                (String) AppConstants.SKU_PAIR.getSecond()
        );

        // The bottom sheet may be absent from the layout; setup runs only when the view exists.
        NestedScrollView bottomSheetView = findViewById(ViewIds.bottom_sheet);
        if (bottomSheetView != null) {
            BottomSheetHelper.setup(bottomSheetView, this,
                    (ConstraintLayout) findViewById(ViewIds.layoutTopVideo),
                    (AppCompatImageView) findViewById(ViewIds.layoutTree)
            );
        }
    }

    @Override
    public void onPause() {
        // Set before super.onPause so onResume can tell a return from a pause from the first
        // resume.
        isPaused = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume isPaused is still false, so the header bound in setupContent is not
        // bound a second time.
        if (isPaused) {
            getDirectStoreHandler().bindHeader(
                    (CardView) findViewById(ViewIds.imageHeader),
                    (VideoView) findViewById(ViewIds.videoView),
                    (CardView) findViewById(ViewIds.headerLayout),
                    this
            );
            // Cleared so a later resume without a pause does not bind again.
            isPaused = false;
        }
    }

    /**
     * eventTrackingManager is read only when invoke runs, so the adapter must not be created
     * before injection has set that field.
     */
    public final Lazy eventTrackerLazy = HiltUtils.lazy(
            new Function0() {
                @Override
                public EventTrackingAdapter invoke() {
                    return new EventTrackingAdapter(eventTrackingManager);
                }
            }
    );

    @Override
    public TrackingAdapter<?> getTrackingAdapter() {
        return (EventTrackingAdapter) eventTrackerLazy.getValue();
    }

    @Override
    public boolean isAdsEnabled() {
        // No ads on this store screen, whatever adsManager says.
        return false;
    }

    @Override
    public RecyclerView getListView() {
        RecyclerView recyclerPlans = findViewById(ViewIds.listView);
        // Turned off so the list scrolls along with the enclosing scroll view instead of scrolling
        // on its own.
        recyclerPlans.setNestedScrollingEnabled(false);
        return recyclerPlans;
    }

    @Override
    public void onPurchasesLoaded(List<? extends Purchase> purchaseList) {
        // Any purchase counts, whatever its product or state. An empty list changes no flags and
        // leaves the screen open.
        boolean purchased = !purchaseList.isEmpty();
        if (purchased) {
            appManager.purchased = purchased;
            adsManager.showAds = !purchased;
            finish();
        }
    }

    @Override
    public void onSkuDetailsLoaded(List<SkuInfo> fullSkuDetail, List<SkuInfo> showingSkuDetail) {
    }

    public final DirectStoreHandler getDirectStoreHandler() {
        return directStoreHandler;
    }
}
