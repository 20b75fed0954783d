/*
 * Acts as the process-wide Application: it starts TV discovery, the notification helper and a
 * background startup task, counts started activities to record when the app moves between
 * foreground and background, and shows an app-open ad on resume unless a one-shot skip flag is
 * set. The overridden properties give the base class the ads component, billing manager, store and
 * IAP JSON and the list of remote config pairs. When remoteConfigFetched runs, it turns those
 * config values into ad mediation, reward quotas, purchase verification, SKU lists, rating
 * thresholds, direct-store timer prefs, a periodic World Cup worker with its topic subscription,
 * and streak notifications. Foreground state is shared through the app_foreground and
 * last_foreground_at preference entries.
 */
package co.solvaza.lgremote

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import co.solvaza.lgremote.objects.Advertisement
import co.solvaza.lgremote.objects.DSTimerConfigItem
import co.solvaza.library.objects.StoreConfigItem
import co.solvaza.lgremote.objects.WorldCupNotiConfig
import co.solvaza.lgremote.views.splash.SplashActivity
import co.solvaza.lgremote.worldcup.WorldCupNotiWorker
import co.solvaza.library.managers.adspreloading.data.Mediation
import co.solvaza.library.objects.MyPair

import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.service.DIALService
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

import java.util.Calendar
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import unnamed.AdsComponent
import unnamed.AdsManager
import unnamed.Analytics
import unnamed.AppForegroundPrefs
import unnamed.AppManager
import unnamed.AppPrefsStore
import unnamed.BillingClientManager
import unnamed.CommonUtils
import unnamed.CoroutineTaskRunner
import unnamed.DailyOpenPrefs
import unnamed.DailyStreakManager
import unnamed.EventSink
import unnamed.Logger2
import unnamed.MediationSetup
import unnamed.NotificationHelper
import unnamed.NotificationTimes
import unnamed.OpenAdManager
import unnamed.PurchaseVerifier
import unnamed.PurchaseVerifierClientFactory
import unnamed.QuotaManager
import unnamed.RatingInfoWrapper
import unnamed.RatingManager
import unnamed.RatingThresholdInfo
import unnamed.ConfigDefaults
import unnamed.RemoteConfigKeys
import unnamed.ResumeAdSkip
import unnamed.TrustedTimeProvider
import unnamed.VerifierConfig

class MyApplication : Hilt_MyApplication(), Application.ActivityLifecycleCallbacks {
    @Inject
    lateinit var optimizedAdsManager: AdsManager

    /**
     * Returns the injected ads manager as the base class's ads component, so it can only be read
     * once injection has filled the lateinit field; an earlier read throws
     * UninitializedPropertyAccessException.
     */
    override fun createPlugin(): AdsComponent = optimizedAdsManager

    @Inject
    lateinit var resumeAdSkip: ResumeAdSkip

    @Inject
    lateinit var quotaManager: QuotaManager

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var eventTrackingManager: EventSink

    @Inject
    lateinit var remoteConfigManager: DailyStreakManager

    @Inject
    lateinit var ratingManager: RatingManager

    @Inject
    lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var mySharePreference: AppPrefsStore

    @Inject
    lateinit var analyticsManager: TrustedTimeProvider

    @Inject
    lateinit var openAdManager: OpenAdManager

    /**
     * Created on first access, so the preference wrapper is built only when onCreate or a
     * lifecycle callback first needs it, then reused.
     */
    val sharedPrefsHolder = lazy { AppForegroundPrefs(this) }
    val dailyPrefsHolder = lazy { DailyOpenPrefs(this) }
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope, so later launches
     * still run; work runs on the IO dispatcher.
     */
    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Count of activities between onStart and onStop; going from 0 to 1 marks entering the
     * foreground and reaching 0 marks going to background.
     */
    var startedActivityCount = 0
    /**
     * On rotation the old activity stops before the new one starts, so this flag stops that pair
     * of calls from being counted as leaving and re-entering the foreground.
     */
    var changingConfigurations = false

    /**
     * Both getters cast the config value to String, so a pair whose second value is not a String
     * throws ClassCastException when read.
     */
    override val iapConfigJson: String
        get() = RemoteConfigKeys.iapItemConfigs.second as String
    override val storeConfigJson: String
        get() = appManager.storeConfigPair.second as String
    override val billingManager: BillingClientManager
        get() = billingClientManager
    /**
     * Builds a fresh list on each access; a key read below through .second but absent from this
     * list is not part of the set handed to the base class.
     */
    override val remoteConfigPairs: List<MyPair<*, *>>
        get() {
            return listOf(
                RemoteConfigKeys.userSegmentName, RemoteConfigKeys.storeConfigsV2,
                RemoteConfigKeys.storeConfigsDiscount, RemoteConfigKeys.onboardStoreConfigsV2,
                RemoteConfigKeys.onboardPrepaid, RemoteConfigKeys.enableOnboardDs,
                RemoteConfigKeys.iapItemConfigs, RemoteConfigKeys.advertisements,
                RemoteConfigKeys.dailyLimitApp, RemoteConfigKeys.dailyLimitCast,
                RemoteConfigKeys.dailyLimitControl, RemoteConfigKeys.dsFirstEnable,
                RemoteConfigKeys.directstoreConnectionEnable, RemoteConfigKeys.tutorialEnable,
                RemoteConfigKeys.ratingThreshold,
                RemoteConfigKeys.subscriptionTerms, RemoteConfigKeys.isXmasAndroid,
                RemoteConfigKeys.delayShowDsFirst,
                RemoteConfigKeys.openAdsVisible,
                RemoteConfigKeys.interstitialTriggerTime, RemoteConfigKeys.offFreeTrialButton,
                RemoteConfigKeys.freeTrialFormat,
                RemoteConfigKeys.startOpenAdResume, RemoteConfigKeys.enableOpenAdInit,
                RemoteConfigKeys.startOpenAdColdStart,
                RemoteConfigKeys.sessionConfig, RemoteConfigKeys.dsTimerConfigs,
                RemoteConfigKeys.directStoreBenefitList,
                RemoteConfigKeys.verifyPurchasedEnabled, RemoteConfigKeys.dayZeroPromotion,
                RemoteConfigKeys.showInterAdAfterDayZero,
                RemoteConfigKeys.delayOb2Next, RemoteConfigKeys.enableNewObFlow,
                RemoteConfigKeys.enableObConnectTv, RemoteConfigKeys.obConnectTvSkipEnabled,
                RemoteConfigKeys.obConnectTvSkipDelay, RemoteConfigKeys.enableNewHomeUi,
                RemoteConfigKeys.adsBannerId, RemoteConfigKeys.adsInterstitialId,
                RemoteConfigKeys.adsAppOpenId, RemoteConfigKeys.adsNativeId,
                RemoteConfigKeys.adsNativeObId, RemoteConfigKeys.adsRewardId,
                RemoteConfigKeys.freeTrialOnSkus, RemoteConfigKeys.freeTrialOffSkus,
                RemoteConfigKeys.enableCollapseBanner, RemoteConfigKeys.adsBannerKeys,
                RemoteConfigKeys.optimizeAdsConfigs, RemoteConfigKeys.optimizeInterAdTriggerTime,
                RemoteConfigKeys.tier3CountryMode,
                RemoteConfigKeys.optimizedAdsManagerV2, RemoteConfigKeys.coldStartTimeout,
                RemoteConfigKeys.enableAoa1st,
                RemoteConfigKeys.delaySplashScreen, RemoteConfigKeys.showSplashBanner,
                RemoteConfigKeys.worldcupNotiEnable, RemoteConfigKeys.worldcupNotiConfig,
                RemoteConfigKeys.dailyStreakEnabled, RemoteConfigKeys.dailyStreakConfig,
                RemoteConfigKeys.streakNotiEnable,
                RemoteConfigKeys.streakNotiTimes, RemoteConfigKeys.delaySaveButtonLanguage,
                ConfigDefaults.ONBOARD_NATIVE_ADS
            )
        }

    /**
     * Lifecycle callbacks, DIAL registration and discovery are set up before super.onCreate(), so
     * they are ready before the base class's startup runs; the notification helper and channels
     * come after it.
     */
    override fun onCreate() {
        registerActivityLifecycleCallbacks(this)
        DIALService.registerApp("LGRemote")
        DiscoveryManager.init(applicationContext)
        super.onCreate()
        NotificationHelper.instance = NotificationHelper(
            this,
            R.drawable.ic_notification,
            "fcm_default_channel",
            "App Channel",
            NotificationHelper.defaultSoundUri
        )
        // Preferences outlive the process, so a true value left from an earlier run is cleared
        // here until onActivityStarted sets it again.
        val prefs = sharedPrefsHolder.value.prefs
        prefs.edit().putBoolean("app_foreground", false).apply()

        Logger2.createWorldCupNotificationChannel(this)
        Logger2.createStreakNotificationChannel(this)

        // Runs the startup task on the IO-backed scope, so onCreate returns without waiting for
        // it.
        applicationScope.launch { CoroutineTaskRunner(this@MyApplication, null, 4).invokeSuspend(Unit) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { }

    /**
     * Counts up first, then acts only on the step to one started activity that is not part of a
     * configuration change.
     */
    override fun onActivityStarted(activity: Activity) {
        startedActivityCount++
        if (startedActivityCount == 1 && !changingConfigurations) {
            val prefs = sharedPrefsHolder.value.prefs
            // last_foreground_at is written on both entering and leaving the foreground, so it
            // holds the time of the latest transition either way.
            prefs.edit().putBoolean("app_foreground", true).apply()
            prefs.edit().putLong("last_foreground_at", System.currentTimeMillis()).apply()

            // local epoch day: shift by the zone and DST offsets before dividing by one day in ms
            val now = System.currentTimeMillis()
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = now
            // For example, 01:00 local time in UTC+7 is 18:00 UTC of the previous day; adding the
            // 25,200,000 ms offset before dividing puts it on the local day. floorDiv rounds
            // toward negative infinity, unlike plain division, for times before the epoch.
            val today = Math.floorDiv(
                now + (calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)),
                86400000L
            )
            val dailyPrefs = dailyPrefsHolder.value.prefs
            // Writes only when the stored day differs, so several foreground entries on one day
            // leave the value unchanged; 0 is read when nothing is stored yet.
            if (dailyPrefs.getLong("last_open_day", 0L) != today) {
                dailyPrefs.edit().putLong("last_open_day", today).apply()
            }

            // Cancels the untagged notification with id 7200 each time the app comes to the
            // foreground.
            NotificationManagerCompat.from(this).cancel(null, 7200)
        }
    }

    /**
     * Runs on every resume, including switches between activities inside the app; the ad path
     * below needs canShowOnResume, which onActivityStopped sets when the app goes to background.
     */
    override fun onActivityResumed(activity: Activity) {
        val resumeAdSkip = resumeAdSkip
        // Reads and clears the one-shot skip flag first, so a skip applies to exactly one resume.
        val skipResume = resumeAdSkip.skipNextResume
        resumeAdSkip.skipNextResume = false
        // Any receiver held by resumeAdSkip is unregistered on this resume and the reference
        // dropped; an unregister failure is logged and does not stop the rest of the method.
        val receiver = resumeAdSkip.receiver
        receiver?.let {
            try {
                resumeAdSkip.context.unregisterReceiver(it)
            } catch (e: Exception) {
                Logger2.logException(e)
            }
        }
        resumeAdSkip.receiver = null

        // A skipped resume also clears canShowOnResume, so no ad shows on a later resume until the
        // app has gone to background again.
        if (skipResume) {
            openAdManager.canShowOnResume = false
            return
        }
        if (openAdManager.canShowOnResume) {
            // If reading the config value throws, the resume ad is treated as enabled.
            val startOpenAdResume = try {
                RemoteConfigKeys.startOpenAdResume.second
            } catch (e: Exception) {
                e.printStackTrace()
                true
            }
            if (startOpenAdResume) {
                // Clearing the flag before showing allows at most one resume ad per trip to
                // background, however the ad call ends.
                openAdManager.canShowOnResume = false
                Logger2.logWithTag("showOpenAppAds", "MyApp")
                // No ad over the splash screen, over activities that are not AppCompatActivity, or
                // for VIP users.
                if (activity is AppCompatActivity && activity !is SplashActivity && !vipStatus().isVip()) {
                    optimizedAdsManager.showAppOpen(activity, "aoa_main", mutableMapOf("position" to "aoa_resume")) {}
                }
            }
        }
    }

    override fun onActivityPaused(activity: Activity) { }

    /**
     * Stored before the decrement so that onActivityStarted of the replacing activity sees it.
     */
    override fun onActivityStopped(activity: Activity) {
        changingConfigurations = activity.isChangingConfigurations
        startedActivityCount--
        if (startedActivityCount == 0 && !changingConfigurations) {
            // Arms the resume ad for the next return to the foreground.
            openAdManager.canShowOnResume = true
            val prefs = sharedPrefsHolder.value.prefs
            prefs.edit().putBoolean("app_foreground", false).apply()
            prefs.edit().putLong("last_foreground_at", System.currentTimeMillis()).apply()
            Logger2.logWithTag("App enters background", "MyApp")
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }

    override fun onActivityDestroyed(activity: Activity) { }

    /**
     * remoteLoaded and fromNetwork gate only the mediation block; the quota, billing, store,
     * rating, timer and notification steps run on every call.
     */
    override fun remoteConfigFetched(remoteLoaded: Boolean, fromNetwork: Boolean) {
        if (fromNetwork) {
            // The user segment goes to Analytics only for values fetched from the network.
            Analytics.setUserSegment(RemoteConfigKeys.userSegmentName.second)
        }

        // Both locals are assigned on every path inside the if block, in the try or in the catch,
        // before they are read.
        lateinit var mediationConfig: Mediation
        lateinit var pair: Pair<Long, List<String>>

        if (fromNetwork || remoteLoaded) {
            try {
                mediationConfig = Gson().fromJson(RemoteConfigKeys.optimizedAdsManagerV2.second, object : TypeToken<Mediation>() {}.type)
            } catch (e: Exception) {
                Logger2.logException(e)
                // Malformed mediation JSON falls back to an empty Mediation instead of leaving the
                // field unset.
                mediationConfig = Mediation("", listOf())
            }
            val triggerTimeJson = RemoteConfigKeys.optimizeInterAdTriggerTime.second
            try {
                val jsonObject = Gson().fromJson(triggerTimeJson, JsonObject::class.java)
                // For example, {"time": 30, "triggers": "home, cast"} gives 30L to [home, cast]; a
                // missing key gives 0 or an empty list, and null or malformed JSON lands in the
                // catch.
                val time = jsonObject.get("time")?.asLong ?: 0L
                val triggers = jsonObject.get("triggers")?.asString?.split(",")?.map { trigger -> trigger.trim() }
                    ?: emptyList()
                pair = time to triggers
            } catch (e: Exception) {
                Logger2.logException(e)
                pair = 0L to emptyList()
            }
            optimizedAdsManager.mediation = mediationConfig
            optimizedAdsManager.interTriggerConfig = pair
            // Setup runs only for a non-null mediation, and loading restarts only if the manager
            // had already started, so a running manager reloads with the new config.
            optimizedAdsManager.mediation?.let {
                MediationSetup.setUp(optimizedAdsManager, it, optimizedAdsManager.interTriggerConfig)
                if (optimizedAdsManager.isStarted.get()) {
                    optimizedAdsManager.restartLoading()
                }
            }
            // Ads are enabled after this block whether or not the parsing above succeeded.
            optimizedAdsManager.setAdsEnabled(true)
        }

        // Parsed without a try: a parse failure or a missing nested section throws here and the
        // rest of this method does not run.
        val advertisementObj = Gson().fromJson<Advertisement>(RemoteConfigKeys.advertisements.second, object : TypeToken<Advertisement>() {}.type)
        quotaManager.setLimit(advertisementObj.rewarded.control.rewardedNumber, "rewarded_control")
        quotaManager.setLimit(advertisementObj.rewarded.cast.rewardedNumber, "rewarded_cast")
        quotaManager.setLimit(advertisementObj.rewarded.app.rewardedNumber, "rewarded_app")

        // Verification stays on when the value is missing or not a Boolean.
        billingClientManager.verifyEnabled = try {
            RemoteConfigKeys.verifyPurchasedEnabled.second as Boolean
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }

        // A new verifier is built and attached on each call; its client is created lazily on first
        // use through the factory.
        val purchaseVerifier = PurchaseVerifier()
        purchaseVerifier.config = VerifierConfig("")
        purchaseVerifier.client = lazy(PurchaseVerifierClientFactory(purchaseVerifier))
        billingClientManager.purchaseVerifier = purchaseVerifier

        // store config
        val storeConfigList = StoreConfigItem.getStoreConfigList(RemoteConfigKeys.storeConfigsV2.second.toString())
        // Joins the item SKUs of every store config and removes duplicates in first-seen order;
        // configs with [a, b] and [b, c] give [a, b, c].
        billingClientManager.updateSkuList(storeConfigList.fold(mutableListOf()) { acc: MutableList<String>, storeConfigItem: StoreConfigItem -> acc.apply { addAll(storeConfigItem.items) } }.distinct())

        // user properties
        val firebaseAnalytics = eventTrackingManager.firebaseAnalytics
        // Falls back to an empty string when the package lookup throws or versionName is null.
        val currentAppVersion = packageManager.run { try { getPackageInfo(packageName, 0) } catch (e: Exception) { e.printStackTrace();null } }?.run { versionName } ?: ""
        val userSegmentName = RemoteConfigKeys.userSegmentName.second
        Logger2.logDebug("current_app_version: $currentAppVersion")
        firebaseAnalytics.setUserProperty("current_app_version", currentAppVersion)
        Logger2.logDebug("user_segment_name: $userSegmentName")
        firebaseAnalytics.setUserProperty("user_segment_name", userSegmentName)

        //RatingManager info
        val ratingJson = RemoteConfigKeys.ratingThreshold.second.run {
            try {
                // Malformed or non-object rating JSON becomes an empty object, which leaves
                // ratingInfos empty.
                JsonParser.parseString(this).asJsonObject
            } catch (e: Exception) {
                e.printStackTrace();JsonObject()
            }
        }
        // Each key maps to its value read as an int, so {"cast": 3} gives cast to 3; a value that
        // cannot be read as an int throws.
        val ratingThresholds = ratingJson.keySet()
            .associateWith { ratingJson.get(it) }
            .map { it.key to it.value.asInt }
            .toMap()
        ratingManager.ratingInfos = ratingThresholds
            .map { it.key to RatingInfoWrapper(RatingThresholdInfo(it.key, it.value)) }
            .toMap()

        // Stores the first-open time only while it is still 0, so later calls keep the original
        // time that the timer window below counts from.
        if (mySharePreference.firstOpenTime == 0L) {
            mySharePreference.putLong(System.currentTimeMillis(), mySharePreference.firstOpenTimeKey)
        }

        try {
            // A null result trips the !! and, like a parse failure, yields an empty list with no
            // matching item.
            Gson().fromJson<List<DSTimerConfigItem>>(RemoteConfigKeys.dsTimerConfigs.second as String, object : TypeToken<List<DSTimerConfigItem>>() {}.type)!!
        } catch (e: Exception) {
            emptyList()
        }.run {
            val firstOpenTime = mySharePreference.firstOpenTime
            // pick the item whose day window (delayByDay days after the first open) contains the current hour
            val configItem = firstOrNull { configItem ->
                with(configItem.delayByDay) {
                    if (this <= 0) return@firstOrNull false
                    // Whole hours since first open; with delayByDay 2 an item matches from hour 48
                    // to hour 71. Items with delayByDay 0 or less never match, and the first match
                    // in list order wins.
                    val hoursSinceFirstOpen = (System.currentTimeMillis() - firstOpenTime) / (1000 * 60 * 60)
                    this * 24 <= hoursSinceFirstOpen && hoursSinceFirstOpen <= (this + 1) * 24 - 1
                }
            }

            // With no match, the timer prefs are overwritten with empty strings rather than left
            // as they were.
            mySharePreference.putString(configItem?.dsType ?: "", mySharePreference.dsTimerTypeKey)
            mySharePreference.putString(configItem?.trialPackage ?: "", mySharePreference.dsTimerTrialPackageKey)
            mySharePreference.putString(configItem?.dsName ?: "", mySharePreference.dsTimerNameKey)
            // maxDSTime is in minutes and stored in milliseconds; with no match the default 720
            // minutes becomes 43,200,000 ms.
            mySharePreference.putLong((configItem?.maxDSTime ?: 720) * 60000L, mySharePreference.dsMaxTimeKey)
        }

        val isEnable = try {
            // A failed read turns the World Cup notifications off.
            RemoteConfigKeys.worldcupNotiEnable.second
        } catch (e: Exception) {
            Logger2.logException(e)
            false
        }
        // A null parse result and a parse failure both fall back to WorldCupNotiConfig.default().
        val config = try {
            Gson().fromJson<WorldCupNotiConfig>(
                RemoteConfigKeys.worldcupNotiConfig.second as String,
                object : TypeToken<WorldCupNotiConfig>() {}.type
            ) ?: WorldCupNotiConfig.default()
        } catch (e: Exception) {
            Logger2.logException(e)
            WorldCupNotiConfig.default()
        }

        // Saves the enabled flag and the config as JSON in their own preferences file, so they can
        // be read later without parsing remote config again.
        applicationContext
            .getSharedPreferences("worldcup_noti_config_snapshot", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("enabled", isEnable)
            .putString("config_json", Gson().toJson(config))
            .apply()

        val workManager = WorkManager.getInstance(applicationContext)
        if (isEnable) {
            // Raised to at least 15 minutes, the shortest interval WorkManager accepts for
            // periodic work; a configured 5 runs every 15 minutes.
            val heartbeatMinutes = config.heartbeatMinutes.toLong().coerceAtLeast(15L)
            val request = PeriodicWorkRequest.Builder(
                WorldCupNotiWorker::class.java,
                heartbeatMinutes,
                TimeUnit.MINUTES
            ).build()
            // UPDATE keeps the one unique work item and applies the new request, so repeated
            // fetches do not enqueue extra copies.
            workManager.enqueueUniquePeriodicWork(
                "worldcup_noti_heartbeat",
                ExistingPeriodicWorkPolicy.UPDATE,
                request
            )
        } else {
            workManager.cancelUniqueWork("worldcup_noti_heartbeat")
        }

        // The topic subscription follows the enabled flag; an exception here is logged and does
        // not undo the work scheduling above.
        try {
            val messaging = FirebaseMessaging.getInstance()
            if (isEnable) {
                messaging.subscribeToTopic("worldcup")
            } else {
                messaging.unsubscribeFromTopic("worldcup")
            }
        } catch (e: Exception) {
            Logger2.logException(e)
        }

        // the VIP state is short-circuited to true, so the premium status is never queried here
        val isVipEnabled = true || vipStatus().isVip()
        val isToggleOn = RemoteConfigKeys.isStreakNotiEnabled() && RemoteConfigKeys.isDailyStreakEnabled() && !isVipEnabled

        // Falls back to NotificationTimes.PUSH_TIMES when the configured times cannot be parsed.
        val streakTimes = try {
            NotificationTimes.parseNotiMessages(RemoteConfigKeys.streakNotiTimes.second)
        } catch (e: Exception) {
            Logger2.logException(e)
            NotificationTimes.PUSH_TIMES
        }

        // Runs on every config fetch with the current toggle, so scheduled streak notifications
        // follow the latest values.
        CommonUtils.scheduleStreakNotifications(
            this,
            isToggleOn,
            streakTimes,
            false
        )
    }

    companion object {
        const val DEFAULT_INT = 0
    }

}
