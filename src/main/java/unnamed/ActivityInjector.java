/*
 * Fills the dependency fields of one of eighteen activity classes once that activity's context
 * becomes available. The constructor pairs an integer kind with an activity, and
 * onContextAvailable switches on the kind, casts the activity to the class that kind stands for
 * and checks the activity's own injected flag. Only while that flag is false does a branch set it
 * and then copy values from the providers of the singleton component reached through the
 * activity's generatedComponent(). The kind and the activity's runtime class must agree, because
 * every branch casts without checking first. The flag lives on the activity, not on this listener,
 * so a second listener built for the same activity also finds it set and does nothing.
 */
package unnamed;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import co.solvaza.lgremote.views.directstore.april.DirectStoreAprilActivity;
import co.solvaza.lgremote.views.directstore.aug.DirectStoreAug25Activity;
import co.solvaza.lgremote.views.directstore.blackfriday.DirectStoreBlackFridayActivity;
import co.solvaza.lgremote.views.directstore.promotion.DirectStorePromotionActivity;
import co.solvaza.lgremote.views.directstore.streak.DirectStoreStreakActivity;
import co.solvaza.lgremote.views.language.SelectLanguageActivity;
import co.solvaza.lgremote.views.main.MainActivity;
import co.solvaza.lgremote.views.musiclist.MusicListActivity;
import co.solvaza.lgremote.views.onboard.OnboardActivity;
import co.solvaza.lgremote.views.onboard.nativeads.OnboardNativeAdsActivity;
import co.solvaza.lgremote.views.photolist.PhotoListActivity;
import co.solvaza.lgremote.views.promotion.Hilt_PromotionActivity;
import co.solvaza.lgremote.views.promotion.PromotionActivity;
import co.solvaza.lgremote.views.settings.StoreFromSettingActivity;
import co.solvaza.lgremote.views.settings.managesubcription.ManageSubscriptionActivity;
import co.solvaza.lgremote.views.splash.SplashActivity;
import co.solvaza.lgremote.views.streak.DailyStreakActivity;
import co.solvaza.lgremote.views.videolist.VideoListActivity;
import co.solvaza.lgremote.views.nonetwork.Hilt_NoNetworkActivity;
import co.solvaza.lgremote.views.nonetwork.NoNetworkActivity;

public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Chooses the branch in onContextAvailable. Values 1 to 17 each name one activity class, and
     * every other value means VideoListActivity. Because the field is final, one injector always
     * targets the same class.
     */
    public final int kind;
    /**
     * The activity whose fields are filled. It is stored as a plain ComponentActivity, so nothing
     * before onContextAvailable checks that its class matches kind.
     */
    public final ComponentActivity activity;

    /**
     * Stores the pair without validating it. A kind that does not match the activity only shows up
     * later, as a ClassCastException when the listener runs.
     */
    public ActivityInjector(int kind, ComponentActivity componentActivity) {
        this.kind = kind;
        this.activity = componentActivity;
    }

    /**
     * The context argument is never read, because each branch gets everything it needs from the
     * activity's own component. Every branch keeps the same order: cast, test injected, set
     * injected, then fetch from the providers and assign fields. The flag is set before any
     * provider call, so if a provider throws, the flag stays true and a later call does not try
     * again.
     */
    @Override
    public final void onContextAvailable(Context context) {
        // Kinds 1 to 17 have their own branches; any other value, including negatives, falls to
        // the VideoListActivity branch.
        switch (this.kind) {
            case 1: {
                DailyStreakActivity dailyStreakActivity = (DailyStreakActivity) this.activity;
                // This check makes repeat calls harmless. If the listener fires again for the same
                // activity, the fields keep the instances assigned the first time, and no provider
                // is asked again.
                if (!dailyStreakActivity.injected) {
                    dailyStreakActivity.injected = true;
                    // The double cast goes through DailyStreakActivityInjector to
                    // ActivityComponentImpl, the class that holds singletonComponent. If
                    // generatedComponent() returned any other implementation, this line would
                    // throw before any field was set, but after injected was already true.
                    SingletonComponentImpl component = ((ActivityComponentImpl) (DailyStreakActivityInjector) dailyStreakActivity.generatedComponent()).singletonComponent;
                    dailyStreakActivity.optimizedAdsManager = component.optimizedAdsManagerProvider.get();
                    dailyStreakActivity.appManager = component.appManagerProvider.get();
                    dailyStreakActivity.appPref = component.appPrefProvider.get();
                    dailyStreakActivity.billingClientManager = component.billingClientManagerProvider.get();
                    return;
                }
                return;
            }
            // Kinds 2 to 6 are the direct-store screens. Kinds 2, 3, 4 and 5 each set the same
            // five fields (billing, event tracking, app manager, ads manager and preferences),
            // only in a different order. Kind 6 sets four of them and leaves appPref alone.
            case 2: {
                DirectStoreAprilActivity directStoreAprilActivity = (DirectStoreAprilActivity) this.activity;
                if (!directStoreAprilActivity.injected) {
                    directStoreAprilActivity.injected = true;
                    SingletonComponentImpl component = ((ActivityComponentImpl) (DirectStoreAprilActivityInjector) directStoreAprilActivity.generatedComponent()).singletonComponent;
                    directStoreAprilActivity.billingClientManager = component.billingClientManagerProvider.get();
                    directStoreAprilActivity.eventTrackingManager = component.eventTrackingManagerProvider.get();
                    directStoreAprilActivity.appManager = component.appManagerProvider.get();
                    directStoreAprilActivity.optimizedAdsManager = component.optimizedAdsManagerProvider.get();
                    directStoreAprilActivity.appPref = component.appPrefProvider.get();
                    return;
                }
                return;
            }
            case 3: {
                DirectStoreAug25Activity directStoreAug25Activity = (DirectStoreAug25Activity) this.activity;
                if (!directStoreAug25Activity.injected) {
                    directStoreAug25Activity.injected = true;
                    SingletonComponentImpl component = ((ActivityComponentImpl) (DirectStoreAug25ActivityInjector) directStoreAug25Activity.generatedComponent()).singletonComponent;
                    directStoreAug25Activity.billingClientManager = component.billingClientManagerProvider.get();
                    directStoreAug25Activity.eventTrackingManager = component.eventTrackingManagerProvider.get();
                    directStoreAug25Activity.appManager = component.appManagerProvider.get();
                    directStoreAug25Activity.optimizedAdsManager = component.optimizedAdsManagerProvider.get();
                    directStoreAug25Activity.appPref = component.appPrefProvider.get();
                    return;
                }
                return;
            }
            case 4: {
                DirectStoreBlackFridayActivity directStoreBlackFridayActivity = (DirectStoreBlackFridayActivity) this.activity;
                if (!directStoreBlackFridayActivity.injected) {
                    directStoreBlackFridayActivity.injected = true;
                    SingletonComponentImpl component = ((ActivityComponentImpl) (DirectStoreBlackFridayActivityInjector) directStoreBlackFridayActivity.generatedComponent()).singletonComponent;
                    directStoreBlackFridayActivity.optimizedAdsManager = component.optimizedAdsManagerProvider.get();
                    directStoreBlackFridayActivity.appManager = component.appManagerProvider.get();
                    directStoreBlackFridayActivity.appPref = component.appPrefProvider.get();
                    directStoreBlackFridayActivity.billingClientManager = component.billingClientManagerProvider.get();
                    directStoreBlackFridayActivity.eventTrackingManager = component.eventTrackingManagerProvider.get();
                    return;
                }
                return;
            }
            case 5: {
                DirectStorePromotionActivity directStorePromotionActivity = (DirectStorePromotionActivity) this.activity;
                if (!directStorePromotionActivity.injected) {
                    directStorePromotionActivity.injected = true;
                    SingletonComponentImpl component = ((ActivityComponentImpl) (DirectStorePromotionActivityInjector) directStorePromotionActivity.generatedComponent()).singletonComponent;
                    directStorePromotionActivity.appPref = component.appPrefProvider.get();
                    directStorePromotionActivity.billingClientManager = component.billingClientManagerProvider.get();
                    directStorePromotionActivity.eventTrackingManager = component.eventTrackingManagerProvider.get();
                    directStorePromotionActivity.appManager = component.appManagerProvider.get();
                    directStorePromotionActivity.optimizedAdsManager = component.optimizedAdsManagerProvider.get();
                    return;
                }
                return;
            }
            case 6: {
                DirectStoreStreakActivity directStoreStreakActivity = (DirectStoreStreakActivity) this.activity;
                if (!directStoreStreakActivity.injected) {
                    directStoreStreakActivity.injected = true;
                    SingletonComponentImpl component = ((ActivityComponentImpl) (DirectStoreStreakActivityInjector) directStoreStreakActivity.generatedComponent()).singletonComponent;
                    directStoreStreakActivity.eventTrackingManager = component.eventTrackingManagerProvider.get();
                    directStoreStreakActivity.appManager = component.appManagerProvider.get();
                    directStoreStreakActivity.optimizedAdsManager = component.optimizedAdsManagerProvider.get();
                    directStoreStreakActivity.billingClientManager = component.billingClientManagerProvider.get();
                    return;
                }
                return;
            }
            case 7: {
                MainActivity mainActivity = (MainActivity) this.activity;
                if (!mainActivity.injected) {
                    mainActivity.injected = true;
                    SingletonComponentImpl component = ((ActivityComponentImpl) (MainActivityInjector) mainActivity.generatedComponent()).singletonComponent;
                    mainActivity.optimizedAdsManager = component.optimizedAdsManagerProvider.get();
                    mainActivity.appManager = component.appManagerProvider.get();
                    mainActivity.appPref = component.appPrefProvider.get();
                    mainActivity.billingClientManager = component.billingClientManagerProvider.get();
                    // streakManager comes from dailyStreakManagerProvider, and this branch is the
                    // only one that reads that provider. deviceControls comes from
                    // deviceControlsProvider, the same provider that fills tvManager in the music,
                    // photo and video list branches.
                    mainActivity.streakManager = component.dailyStreakManagerProvider.get();
                    mainActivity.deviceControls = component.deviceControlsProvider.get();
                    mainActivity.eventTrackingManager = component.eventTrackingManagerProvider.get();
                    // appPref and mySharePreference both come from appPrefProvider, a singleton.
                    mainActivity.mySharePreference = component.appPrefProvider.get();
                    // appConfig is filled from ratingManagerProvider, the same provider that fills
                    // OnboardActivity.ratingManager and the settingsManager field of the music,
                    // photo and video list screens. Field names differ from provider names here,
                    // so go by the provider when tracing where a value comes from.
                    mainActivity.appConfig = component.ratingManagerProvider.get();
                    mainActivity.quotaManager = component.quotaManagerProvider.get();
                    // analyticsHelper comes from analyticsTrackerProvider, which no other branch
                    // reads. MainActivity ends up with eleven assigned fields, two of them from
                    // the same appPrefProvider.
                    mainActivity.analyticsHelper = component.analyticsTrackerProvider.get();
                    return;
                }
                return;
            }
            case 8: {
                ManageSubscriptionActivity manageSubscriptionActivity = (ManageSubscriptionActivity) this.activity;
                if (!manageSubscriptionActivity.injected) {
                    manageSubscriptionActivity.injected = true;
                    SingletonComponentImpl component = ((ActivityComponentImpl) (ManageSubscriptionActivityInjector) manageSubscriptionActivity.generatedComponent()).singletonComponent;
                    component.eventTrackingManagerProvider.get();
                    // Of the four providers called in this branch, only billingClientManager and
                    // appManager are stored on the activity.
                    manageSubscriptionActivity.billingClientManager = component.billingClientManagerProvider.get();
                    manageSubscriptionActivity.appManager = component.appManagerProvider.get();
                    component.optimizedAdsManagerProvider.get();
                    return;
                }
                return;
            }
            case 9: {
                MusicListActivity musicListActivity = (MusicListActivity) this.activity;
                if (!musicListActivity.injected) {
                    musicListActivity.injected = true;
                    SingletonComponentImpl component = ((ActivityComponentImpl) (MusicListActivityInjector) musicListActivity.generatedComponent()).singletonComponent;
                    musicListActivity.optimizedAdsManager = component.optimizedAdsManagerProvider.get();
                    musicListActivity.appManager = component.appManagerProvider.get();
                    musicListActivity.appPref = component.appPrefProvider.get();
                    musicListActivity.billingClientManager = component.billingClientManagerProvider.get();
                    // tvManager is filled from deviceControlsProvider and castManager from
                    // connectionManagerProvider. The photo and video list branches use the same
                    // two pairings.
                    musicListActivity.tvManager = component.deviceControlsProvider.get();
                    musicListActivity.castManager = component.connectionManagerProvider.get();
                    musicListActivity.quotaManager = component.quotaManagerProvider.get();
                    musicListActivity.eventTrackingManager = component.eventTrackingManagerProvider.get();
                    musicListActivity.entitlementManager = component.entitlementManagerProvider.get();
                    // preferenceStore comes from preferenceStoreProvider, which only this branch
                    // reads. That is the one field that sets this branch apart from the
                    // PhotoListActivity and VideoListActivity branches, which take resumeAdSkip
                    // instead.
                    musicListActivity.preferenceStore = component.preferenceStoreProvider.get();
                    musicListActivity.settingsManager = component.ratingManagerProvider.get();
                    return;
                }
                return;
            }
            case 10: {
                // The injected flag is read on the base class Hilt_NoNetworkActivity, and the
                // activity is then cast to NoNetworkActivity, which throws if it is another
                // subclass. No field is assigned, so in effect this branch only sets the flag.
                Hilt_NoNetworkActivity hilt_NoNetworkActivity = (Hilt_NoNetworkActivity) this.activity;
                if (!hilt_NoNetworkActivity.injected) {
                    hilt_NoNetworkActivity.injected = true;
                    NoNetworkActivityInjector injector = (NoNetworkActivityInjector) hilt_NoNetworkActivity.generatedComponent();
                    NoNetworkActivity noNetworkActivity = (NoNetworkActivity) hilt_NoNetworkActivity;
                    injector.getClass();
                    return;
                }
                return;
            }
            case 11: {
                OnboardActivity onboardActivity = (OnboardActivity) this.activity;
                if (!onboardActivity.injected) {
                    onboardActivity.injected = true;
                    SingletonComponentImpl component = ((ActivityComponentImpl) (OnboardActivityInjector) onboardActivity.generatedComponent()).singletonComponent;
                    onboardActivity.appManager = component.appManagerProvider.get();
                    onboardActivity.optimizedAdsManager = component.optimizedAdsManagerProvider.get();
                    // ratingManager is filled from ratingManagerProvider, the provider behind
                    // MainActivity.appConfig.
                    onboardActivity.ratingManager = component.ratingManagerProvider.get();
                    onboardActivity.appPref = component.appPrefProvider.get();
                    onboardActivity.billingClientManager = component.billingClientManagerProvider.get();
                    return;
                }
                return;
            }
            case 12: {
                OnboardNativeAdsActivity onboardNativeAdsActivity = (OnboardNativeAdsActivity) this.activity;
                if (!onboardNativeAdsActivity.injected) {
                    onboardNativeAdsActivity.injected = true;
                    SingletonComponentImpl component = ((ActivityComponentImpl) (OnboardNativeAdsActivityInjector) onboardNativeAdsActivity.generatedComponent()).singletonComponent;
                    // Only appManager, appPref and billingClientManager are stored on this
                    // activity, although four providers are called.
                    onboardNativeAdsActivity.appManager = component.appManagerProvider.get();
                    component.optimizedAdsManagerProvider.get();
                    onboardNativeAdsActivity.appPref = component.appPrefProvider.get();
                    onboardNativeAdsActivity.billingClientManager = component.billingClientManagerProvider.get();
                    return;
                }
                return;
            }
            case 13: {
                PhotoListActivity photoListActivity = (PhotoListActivity) this.activity;
                if (!photoListActivity.injected) {
                    photoListActivity.injected = true;
                    SingletonComponentImpl component = ((ActivityComponentImpl) (PhotoListActivityInjector) photoListActivity.generatedComponent()).singletonComponent;
                    photoListActivity.optimizedAdsManager = component.optimizedAdsManagerProvider.get();
                    photoListActivity.appManager = component.appManagerProvider.get();
                    photoListActivity.appPref = component.appPrefProvider.get();
                    photoListActivity.billingClientManager = component.billingClientManagerProvider.get();
                    photoListActivity.tvManager = component.deviceControlsProvider.get();
                    photoListActivity.castManager = component.connectionManagerProvider.get();
                    photoListActivity.eventTrackingManager = component.eventTrackingManagerProvider.get();
                    photoListActivity.settingsManager = component.ratingManagerProvider.get();
                    photoListActivity.quotaManager = component.quotaManagerProvider.get();
                    photoListActivity.entitlementManager = component.entitlementManagerProvider.get();
                    // resumeAdSkipProvider is read only here and in the VideoListActivity branch.
                    photoListActivity.resumeAdSkip = component.resumeAdSkipProvider.get();
                    return;
                }
                return;
            }
            case 14: {
                // As with kind 10, the flag is kept on the Hilt_PromotionActivity base and the
                // fields on the PromotionActivity subclass. The component cast is split across two
                // lines (injector first, then ActivityComponentImpl), but it is the same chain the
                // other branches use.
                Hilt_PromotionActivity hilt_PromotionActivity = (Hilt_PromotionActivity) this.activity;
                if (!hilt_PromotionActivity.injected) {
                    hilt_PromotionActivity.injected = true;
                    PromotionActivityInjector injector = (PromotionActivityInjector) hilt_PromotionActivity.generatedComponent();
                    PromotionActivity promotionActivity = (PromotionActivity) hilt_PromotionActivity;
                    SingletonComponentImpl component = ((ActivityComponentImpl) injector).singletonComponent;
                    promotionActivity.billingClientManager = component.billingClientManagerProvider.get();
                    promotionActivity.appManager = component.appManagerProvider.get();
                    // dayZeroPromotionManager comes from a provider that no other branch reads.
                    // preferenceManager is filled from optimizedAdsManagerProvider, the provider
                    // that fills optimizedAdsManager everywhere else.
                    promotionActivity.dayZeroPromotionManager = component.dayZeroPromotionManagerProvider.get();
                    promotionActivity.preferenceManager = component.optimizedAdsManagerProvider.get();
                    return;
                }
                return;
            }
            case 15: {
                SelectLanguageActivity selectLanguageActivity = (SelectLanguageActivity) this.activity;
                if (!selectLanguageActivity.injected) {
                    selectLanguageActivity.injected = true;
                    SingletonComponentImpl component = ((ActivityComponentImpl) (SelectLanguageActivityInjector) selectLanguageActivity.generatedComponent()).singletonComponent;
                    // SelectLanguageActivity receives the same four fields, in the same order, as
                    // DailyStreakActivity in kind 1.
                    selectLanguageActivity.optimizedAdsManager = component.optimizedAdsManagerProvider.get();
                    selectLanguageActivity.appManager = component.appManagerProvider.get();
                    selectLanguageActivity.appPref = component.appPrefProvider.get();
                    selectLanguageActivity.billingClientManager = component.billingClientManagerProvider.get();
                    return;
                }
                return;
            }
            case 16: {
                SplashActivity splashActivity = (SplashActivity) this.activity;
                if (!splashActivity.injected) {
                    splashActivity.injected = true;
                    SingletonComponentImpl component = ((ActivityComponentImpl) (SplashActivityInjector) splashActivity.generatedComponent()).singletonComponent;
                    splashActivity.optimizedAdsManager = component.optimizedAdsManagerProvider.get();
                    splashActivity.appManager = component.appManagerProvider.get();
                    splashActivity.appPref = component.appPrefProvider.get();
                    splashActivity.billingClientManager = component.billingClientManagerProvider.get();
                    splashActivity.mySharePreference = component.appPrefProvider.get();
                    // retentionTracker is filled from splashManagerProvider, which only this
                    // branch reads. The other six fields come from providers shared with
                    // MainActivity.
                    splashActivity.retentionTracker = component.splashManagerProvider.get();
                    splashActivity.eventTrackingManager = component.eventTrackingManagerProvider.get();
                    return;
                }
                return;
            }
            case 17: {
                StoreFromSettingActivity storeFromSettingActivity = (StoreFromSettingActivity) this.activity;
                if (!storeFromSettingActivity.injected) {
                    storeFromSettingActivity.injected = true;
                    SingletonComponentImpl component = ((ActivityComponentImpl) (StoreFromSettingActivityInjector) storeFromSettingActivity.generatedComponent()).singletonComponent;
                    component.eventTrackingManagerProvider.get();
                    // Two providers are called here, but billingClientManager is the only field
                    // assigned on this activity.
                    storeFromSettingActivity.billingClientManager = component.billingClientManagerProvider.get();
                    return;
                }
                return;
            }
            default: {
                // Example: an injector built with kind 18, or with 0, arrives here and casts its
                // activity to VideoListActivity. If that injector wraps a MainActivity, this line
                // throws ClassCastException instead of filling any MainActivity field.
                VideoListActivity videoListActivity = (VideoListActivity) this.activity;
                if (!videoListActivity.injected) {
                    videoListActivity.injected = true;
                    SingletonComponentImpl component = ((ActivityComponentImpl) (VideoListActivityInjector) videoListActivity.generatedComponent()).singletonComponent;
                    // This branch uses the same eleven providers as the PhotoListActivity branch,
                    // in a different order, with the same field-to-provider pairings.
                    videoListActivity.optimizedAdsManager = component.optimizedAdsManagerProvider.get();
                    videoListActivity.appManager = component.appManagerProvider.get();
                    videoListActivity.appPref = component.appPrefProvider.get();
                    videoListActivity.billingClientManager = component.billingClientManagerProvider.get();
                    videoListActivity.resumeAdSkip = component.resumeAdSkipProvider.get();
                    videoListActivity.tvManager = component.deviceControlsProvider.get();
                    videoListActivity.castManager = component.connectionManagerProvider.get();
                    videoListActivity.eventTrackingManager = component.eventTrackingManagerProvider.get();
                    videoListActivity.settingsManager = component.ratingManagerProvider.get();
                    videoListActivity.entitlementManager = component.entitlementManagerProvider.get();
                    videoListActivity.quotaManager = component.quotaManagerProvider.get();
                    return;
                }
                return;
            }
        }
    }
}
