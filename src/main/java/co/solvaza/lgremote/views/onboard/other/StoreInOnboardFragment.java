package co.solvaza.lgremote.views.onboard.other;

import co.solvaza.lgremote.R;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.lgremote.views.onboard.OnboardViewModel;

import java.util.HashMap;

import unnamed.Analytics;
import unnamed.AppManager;
import unnamed.BillingClientManager;
import unnamed.DirectStoreHandler;
import unnamed.EventSource;
import unnamed.EventTrackingManager;
import unnamed.FragmentActivity;
import unnamed.Function0;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.LazyDelegate;
import unnamed.OnboardingEndEvent;
import unnamed.OnboardingStartEvent;
import unnamed.OneShotPreDrawListener;
import unnamed.PreferenceStore;
import unnamed.Reflection;
import unnamed.StoreConfig;
import unnamed.StoreEventTracker;
import unnamed.StoreProductLoader;
import unnamed.Utils;
import unnamed.ViewIds;

/**
 * Onboarding step that shows the store header, terms links and product list, and logs start and
 * end events around its lifetime.
 */
public final class StoreInOnboardFragment extends Hilt_StoreInOnboardFragment {
    public static final int DEFAULT_VALUE;

    public AppManager appManager;

    public BillingClientManager billingClientManager;

    public DirectStoreHandler directStoreHandler;

    public EventTrackingManager eventTrackingManager;

    public final LazyDelegate eventTracker;

    public boolean isPaused;

    public PreferenceStore preferenceStore;

    public final LazyDelegate viewModel;

    // Views looked up by id, cleared when the view is destroyed.
    public HashMap viewCache;

    static {
        DEFAULT_VALUE = 0;
    }

    public StoreInOnboardFragment() {
        // The view model is scoped to the hosting activity's store, so every onboarding fragment
        // in that activity shares one OnboardViewModel.
        viewModel = AppCompatDelegateImpl.h.u(this, Reflection.getOrCreateKotlinClass(OnboardViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
        // Built lazily because eventTrackingManager is only set by injection, after the
        // constructor has run.
        this.eventTracker = Utils.lazy(new EventTrackerFactory());
    }

    public final StoreEventTracker getEventTracker() {
        return (StoreEventTracker)this.eventTracker.getValue();
    }

    public final OnboardViewModel getViewModel() {
        return (OnboardViewModel)this.viewModel.getValue();
    }

    @Override
    public void setupView(ViewDataBinding paramViewDataBinding, Bundle paramBundle) {
        // The enter transition waits until the view is about to draw, and it resumes in the
        // pre-draw listener added below.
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
            // Each injected field is checked just before its use, and a null one throws naming
            // that field rather than failing later with a bare null pointer.
            directStoreHandler.setupHeader(appCompatImageView, videoView, relativeLayout, fragmentActivity);
            directStoreHandler = this.directStoreHandler;
            if (directStoreHandler != null) {
                FragmentActivity fragmentActivity1 = requireActivity();
                Intrinsics.checkNotNullExpressionValue(fragmentActivity1, "requireActivity()");
                StoreEventTracker termsEventTracker = getEventTracker();
                TextView appCompatTextView1 = (TextView)findCachedViewById(ViewIds.txtTermContent);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView1, "txtTermContent");
                TextView appCompatTextView2 = (TextView)findCachedViewById(ViewIds.txtTermAndCondition);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "txtTermAndCondition");
                TextView appCompatTextView3 = (TextView)findCachedViewById(ViewIds.txtPrivacyPolicy);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "txtPrivacyPolicy");
                StoreConfig storeConfig = StoreConfig.INSTANCE;
                Object second = StoreConfig.termsConfig.getSecond();
                Intrinsics.checkNotNullParameter(second, "$this$convert");
                // The terms setup needs the second value of StoreConfig.termsConfig as a String,
                // and the cast throws if it is some other type.
                directStoreHandler.setupTerms(fragmentActivity1, termsEventTracker, appCompatTextView1, appCompatTextView2, appCompatTextView3, (String)second);
                AppManager appManager = this.appManager;
                if (appManager != null) {
                    appManager.handle(StoreConfig.storeEntry);
                    BillingClientManager billingClientManager = this.billingClientManager;
                    if (billingClientManager != null) {
                        StoreEventTracker storeEventTracker = getEventTracker();
                        RecyclerView recyclerView = (RecyclerView)findCachedViewById(ViewIds.listView);
                        // Nested scrolling is off, so the list does not scroll on its own inside
                        // the parent layout.
                        recyclerView.setNestedScrollingEnabled(false);
                        String str = StoreInOnboardFragment.class.getSimpleName();
                        Intrinsics.checkNotNullExpressionValue(str, "this::class.java.simpleName");
                        String str2 = StoreInOnboardFragment.class.getSimpleName();
                        Intrinsics.checkNotNullExpressionValue(str2, "this::class.java.simpleName");
                        // The class simple name is passed twice as two separate label arguments,
                        // and "Onboarding" with EventSource.DEFAULT matches the start and end
                        // events.
                        StoreProductLoader storeProductLoader = new StoreProductLoader(this, this, billingClientManager, storeEventTracker, false, true, recyclerView, str, str2, true, "Onboarding", EventSource.DEFAULT);
                        storeProductLoader.load();
                        View view = getView();
                        // getView can be null here, and then no pre-draw listener is added, so the
                        // postponed transition is never started from this method.
                        if (view != null)
                            Intrinsics.checkExpressionValueIsNotNull(OneShotPreDrawListener.add(view, new StartTransitionRunnable(view, this)), "OneShotPreDrawListener.add(this) { action(this) }");
                        OnboardingStartEvent startEvent = new OnboardingStartEvent("Onboarding", EventSource.DEFAULT);
                        Analytics.logMessage(startEvent.toString(), null, 1);
                        Analytics.logEvent(startEvent);
                        ((AppCompatButton)findCachedViewById(ViewIds.btnStoreOnboardContinue)).setOnClickListener(new OnboardClickListener(0, this));
                        ((TextView)findCachedViewById(ViewIds.txtContinueLimited)).setOnClickListener(new OnboardClickListener(1, this));
                        // Marks the shared view model as being on the store step after listeners
                        // are in place.
                        getViewModel().setStep(OnboardViewModel.Step.STORE);
                        return;
                    }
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

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_in_onboard;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null)
            hashMap.clear();
    }

    public View findCachedViewById(int paramInt) {
        // The cache is created lazily and cleared in onDestroyView, so lookups after a new view is
        // created do not return views from the old one.
        if (this.viewCache == null)
            this.viewCache = new HashMap<Integer, View>();
        View view1 = (View)this.viewCache.get(Integer.valueOf(paramInt));
        View view2 = view1;
        if (view1 == null) {
            view1 = getView();
            // With no view yet this returns null and caches nothing, so a later call can still
            // find the view.
            view2 = null;
            if (view1 != null) {
                view2 = view1.findViewById(paramInt);
                // A missing id is cached as null as well, so later lookups for it return null
                // without another search.
                this.viewCache.put(Integer.valueOf(paramInt), view2);
            }
        }
        return view2;
    }

    @Override
    public void onDestroy() {
        // The end event is sent in onDestroy, not onDestroyView, so it fires once per fragment
        // even when the view is destroyed and rebuilt.
        OnboardingEndEvent endEvent = new OnboardingEndEvent("Onboarding", EventSource.DEFAULT);
        Analytics.logMessage(endEvent.toString(), null, 1);
        Analytics.logEvent(endEvent);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null)
            hashMap.clear();
    }

    @Override
    public void onPause() {
        // Lets onResume tell a return from pause apart from the first resume, which setupView
        // already handled.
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
                // The header is set up again on return, and the flag is only reset once that setup
                // has run.
                directStoreHandler.setupHeader(appCompatImageView, videoView, relativeLayout, fragmentActivity);
                this.isPaused = false;
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("directStoreHandler");
            throw null;
        }
    }

    /**
     * Creates the event tracker on first access; it throws if injection has not set
     * eventTrackingManager by then.
     */
    private final class EventTrackerFactory extends Lambda implements Function0<StoreEventTracker> {
        EventTrackerFactory() {
            super(0);
        }

        @Override
        public final StoreEventTracker invoke() {
            EventTrackingManager eventTrackingManager = StoreInOnboardFragment.this.eventTrackingManager;
            if (eventTrackingManager != null)
                return new StoreEventTracker(eventTrackingManager);
            Intrinsics.throwUninitializedPropertyAccessException("eventTrackingManager");
            throw null;
        }
    }
}
