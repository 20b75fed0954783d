/*
 * Shows the store page inside onboarding. setupViews builds the header and the terms text, applies
 * remote store config and builds a store view over the billing manager and the plan list. It then
 * wires purchases and the continue actions, logs an impression and marks the page as STORE.
 * Injected managers must be set before setupViews; each null one throws an uninitialized-property
 * exception. The view model lives in the activity's store, and the event adapter is created lazily
 * from the injected event sink. A pause followed by a resume rebuilds the header. onDestroy logs
 * the matching close event.
 */
package co.solvaza.lgremote.views.onboard.other;

import co.solvaza.lgremote.R;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.OneShotPreDrawListener;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.lgremote.views.onboard.OnboardViewModel;
import co.solvaza.library.objects.SkuInfo;
import co.solvaza.library.views.base.CommonBaseActivity;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import unnamed.AbstractStoreView;
import unnamed.Analytics;
import unnamed.AppManager;
import unnamed.BillingClientManager;
import unnamed.DebugLogger;
import unnamed.DirectStoreAdapter;
import unnamed.DirectStoreHandler;
import unnamed.DsCloseEvent;
import unnamed.DsImpEvent;
import unnamed.EventSink;
import unnamed.PreferenceStore;
import unnamed.RemoteConfigKeys;
import unnamed.ViewIds;

public final class StoreInOnboardFragment extends Hilt_StoreInOnboardFragment {
    public static final int DEFAULT_VALUE;

    /**
     * This and the other injected fields stay null until inject() runs during attach.
     */
    public AppManager appManager;

    public BillingClientManager billingClientManager;

    public DirectStoreHandler directStoreHandler;

    public EventSink eventTrackingManager;

    /**
     * Built on first getEventTracker() call by EventTrackerFactory, so it must not be read before
     * injection has set eventTrackingManager.
     */
    public final Lazy eventTracker;

    /**
     * Set in onPause and cleared after onResume rebuilds the header, so the first resume after
     * setupViews does not rebuild it again.
     */
    public boolean isPaused;

    public PreferenceStore preferenceStore;

    /**
     * Scoped to the activity's ViewModelStore, so it returns the activity's OnboardViewModel
     * instance rather than one owned by this fragment.
     */
    public final Lazy viewModel;

    // Views looked up by id, cleared when the view is destroyed.
    public HashMap viewCache;

    static {
        DEFAULT_VALUE = 0;
    }

    public StoreInOnboardFragment() {
        // The store and factory come from the activity, while creation extras come from this
        // fragment's default.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(OnboardViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), this::getDefaultViewModelCreationExtras);
        this.eventTracker = LazyKt.lazy(new EventTrackerFactory());
    }

    public final DirectStoreAdapter getEventTracker() {
        return (DirectStoreAdapter)this.eventTracker.getValue();
    }

    public final OnboardViewModel getViewModel() {
        return (OnboardViewModel)this.viewModel.getValue();
    }

    @Override
    public void setupViews(Bundle paramBundle) {
        // Held until the first pre-draw, when StartTransitionRunnable starts it; if getView()
        // returns null at that point no listener is added.
        postponeEnterTransition();
        DirectStoreHandler directStoreHandler = this.directStoreHandler;
        if (directStoreHandler != null) {
            AppCompatImageView appCompatImageView = (AppCompatImageView)findCachedViewById(ViewIds.imageHeader);
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "imageHeader");
            VideoView videoView = (VideoView)findCachedViewById(ViewIds.videoView);
            Intrinsics.checkNotNullExpressionValue(videoView, "videoView");
            RelativeLayout relativeLayout = (RelativeLayout)findCachedViewById(ViewIds.headerLayout);
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "headerLayout");
            FragmentActivity fragmentActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
            // Casts the host to CommonBaseActivity, so the fragment requires such an activity.
            directStoreHandler.setupHeader(appCompatImageView, videoView, relativeLayout, (CommonBaseActivity) fragmentActivity);
            directStoreHandler = this.directStoreHandler;
            if (directStoreHandler != null) {
                FragmentActivity fragmentActivity1 = requireActivity();
                Intrinsics.checkNotNullExpressionValue(fragmentActivity1, "requireActivity()");
                DirectStoreAdapter termsEventTracker = getEventTracker();
                TextView appCompatTextView1 = (TextView)findCachedViewById(ViewIds.txtTermContent);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView1, "txtTermContent");
                TextView appCompatTextView2 = (TextView)findCachedViewById(ViewIds.txtTermAndCondition);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "txtTermAndCondition");
                TextView appCompatTextView3 = (TextView)findCachedViewById(ViewIds.txtPrivacyPolicy);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "txtPrivacyPolicy");
                // The terms text follows the plans the adapter lists.
                directStoreHandler.setupTermViews((CommonBaseActivity) fragmentActivity1, termsEventTracker, appCompatTextView1, appCompatTextView2, appCompatTextView3);
                AppManager appManager = this.appManager;
                if (appManager != null) {
                    // Store config is applied before the store view below is set up.
                    appManager.applyConfig(RemoteConfigKeys.INSTANCE.getStoreConfigsV2());
                    BillingClientManager billingClientManager = this.billingClientManager;
                    if (billingClientManager != null) {
                        DirectStoreAdapter storeEventTracker = getEventTracker();
                        RecyclerView recyclerView = (RecyclerView)findCachedViewById(ViewIds.listView);
                        // Turning off nested scrolling makes the list hand scroll gestures to its
                        // scrolling parent instead of consuming them.
                        recyclerView.setNestedScrollingEnabled(false);
                        String str = StoreInOnboardFragment.class.getSimpleName();
                        Intrinsics.checkNotNullExpressionValue(str, "this::class.java.simpleName");
                        String str2 = StoreInOnboardFragment.class.getSimpleName();
                        Intrinsics.checkNotNullExpressionValue(str2, "this::class.java.simpleName");
                        // The class simple name is passed twice as two separate label arguments,
                        // and "Onboarding" matches the start and end events.
                        AbstractStoreView storeProductLoader = new AbstractStoreView(this, billingClientManager, storeEventTracker, recyclerView, str, str2, "Onboarding", Collections.emptyMap()) {
                            // A purchase ends the store step, as the continue actions do.
                            @Override
                            public void onPurchasesUpdated(List<? extends Purchase> purchases) {
                                // Empty updates are ignored, so only an actual purchase advances
                                // the intro.
                                if (!purchases.isEmpty())
                                    getViewModel().markIntroSeen();
                            }

                            @Override
                            public void onSkuDetailsUpdated(ArrayList<SkuInfo> fullSkuDetails, ArrayList<SkuInfo> showingSkuDetails) {
                            }
                        };
                        // The continue button buys the selected plan (OnboardClickListener).
                        storeEventTracker.setOnPurchase(skuInfo -> {
                            billingClientManager.launchPurchase(requireActivity(), skuInfo.getSku().getSkuDetails(), storeProductLoader.getStoreType(), Collections.emptyMap());
                            return Unit.INSTANCE;
                        });
                        // Only the second value of each remote config pair is used, cast to
                        // String.
                        storeProductLoader.setupStoreView((String) RemoteConfigKeys.INSTANCE.getOnboardStoreConfigsV2().getSecond(), (String) RemoteConfigKeys.INSTANCE.getIapItemConfigs().getSecond());
                        View view = getView();
                        if (view != null)
                            Intrinsics.checkExpressionValueIsNotNull(OneShotPreDrawListener.add(view, new StartTransitionRunnable(view, this)), "OneShotPreDrawListener.add(this) { action(this) }");
                        // Paired with the DsCloseEvent in onDestroy under the same "Onboarding"
                        // label.
                        DsImpEvent startEvent = new DsImpEvent("Onboarding", Collections.emptyMap());
                        DebugLogger.log(startEvent.toString());
                        Analytics.logEvent(startEvent);
                        ((AppCompatButton)findCachedViewById(ViewIds.btnStoreOnboardContinue)).setOnClickListener(new OnboardClickListener(0, this));
                        ((TextView)findCachedViewById(ViewIds.txtContinueLimited)).setOnClickListener(new OnboardClickListener(1, this));
                        // Set last, after every view and listener is wired.
                        getViewModel().setPage(OnboardViewModel.OnboardPage.STORE);
                        return;
                    }
                    // Reached only when billingClientManager was never injected; the throw null
                    // after it is unreachable.
                    Intrinsics.throwUninitializedPropertyAccessException("billingClientManager");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("appManager");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("directStoreHandler");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("directStoreHandler");
        throw null;
    }

    public int getLayoutId() {
        return R.layout.fragment_store_in_onboard;
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null)
            hashMap.clear();
    }

    /**
     * Returns the view for an id, using viewCache first. On a miss it searches the current root
     * view and stores the result under the id. Before a view exists it returns null and stores
     * nothing. A null result from findViewById is also stored, but the next call misses again and
     * repeats the search.
     */
    public View findCachedViewById(int paramInt) {
        if (this.viewCache == null)
            this.viewCache = new HashMap<Integer, View>();
        View view1 = (View)this.viewCache.get(Integer.valueOf(paramInt));
        View view2 = view1;
        if (view1 == null) {
            view1 = getView();
            view2 = null;
            if (view1 != null) {
                view2 = view1.findViewById(paramInt);
                this.viewCache.put(Integer.valueOf(paramInt), view2);
            }
        }
        return view2;
    }

    @Override
    public void onDestroy() {
        // Logged in onDestroy, not onDestroyView, so it fires once per fragment instance even if
        // the view is recreated.
        DsCloseEvent endEvent = new DsCloseEvent("Onboarding", Collections.emptyMap());
        DebugLogger.log(endEvent.toString());
        Analytics.logEvent(endEvent);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        // The cached views belong to the old view tree, so they are dropped to force fresh lookups
        // on the next view.
        if (hashMap != null)
            hashMap.clear();
    }

    @Override
    public void onPause() {
        // Set before super so the flag is in place whatever the base class does on pause.
        this.isPaused = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.isPaused) {
            DirectStoreHandler directStoreHandler = this.directStoreHandler;
            if (directStoreHandler != null) {
                AppCompatImageView appCompatImageView = (AppCompatImageView)findCachedViewById(ViewIds.imageHeader);
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "imageHeader");
                VideoView videoView = (VideoView)findCachedViewById(ViewIds.videoView);
                Intrinsics.checkNotNullExpressionValue(videoView, "videoView");
                RelativeLayout relativeLayout = (RelativeLayout)findCachedViewById(ViewIds.headerLayout);
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "headerLayout");
                FragmentActivity fragmentActivity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                // Runs the same header setup as setupViews, using the cached views, after
                // returning from a pause.
                directStoreHandler.setupHeader(appCompatImageView, videoView, relativeLayout, (CommonBaseActivity) fragmentActivity);
                this.isPaused = false;
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("directStoreHandler");
            throw null;
        }
    }

    /**
     * Builds the DirectStoreAdapter from the injected event sink on first use and throws if that
     * sink is still null.
     */
    private final class EventTrackerFactory extends Lambda<DirectStoreAdapter> implements Function0<DirectStoreAdapter> {
        EventTrackerFactory() {
            super(0);
        }

        @Override
        public final DirectStoreAdapter invoke() {
            EventSink eventTrackingManager = StoreInOnboardFragment.this.eventTrackingManager;
            if (eventTrackingManager != null)
                return new DirectStoreAdapter(eventTrackingManager);
            Intrinsics.throwUninitializedPropertyAccessException("eventTrackingManager");
            throw null;
        }
    }
}
