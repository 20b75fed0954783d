/*
 * Holds named configuration entries, each a MyPair whose first element is a string key and whose
 * second is a value typed by its literal: a Boolean, an Int or Long, a plain string, or JSON text
 * describing stores, purchase items, ads, ratings, promotions and streaks. The functions at the
 * end read a few of these second values. Each wraps the read in a try block that logs any
 * exception through DebugLogger and returns a fixed fallback. JSON entries are decoded with Gson
 * only when one of these functions runs, so malformed text shows up as that fallback and not when
 * the object is first initialized.
 */
package unnamed

import android.content.Context
import co.solvaza.lgremote.objects.DayZeroPromotion
import co.solvaza.lgremote.objects.WorldCupNotiConfig
import co.solvaza.lgremote.objects.streak.StreakConfig
import co.solvaza.library.objects.MyPair
import co.solvaza.library.objects.SkuInfo
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

/**
 * As a Kotlin object, its properties are initialized once, in declaration order, on first access,
 * and that includes the two Gson serializations further down.
 */
object RemoteConfigKeys {
    val userSegmentName = MyPair("user_segment_name", "")
    /**
     * A JSON array of store layouts. Each type value is one of direct, dsday1, dsday2 or
     * ds_prepaid. Every id in the items lists also appears as an item in iapItemConfigs.
     */
    val storeConfigsV2 = MyPair(
        "android_storeConfigs_v2", """[{"name":"DirectstoreApril","trackingName":"DirectstoreApril","items":["weekly2","monthly","lifetime2"],"type":"direct","enabled":true},{"name":"DSDay1","trackingName":"DSDay1","items":["weekly","monthly2","lifetime"],"type":"dsday1","enabled":true},{"name":"DSDay2","trackingName":"DSDay2","items":["weekly","monthly2","lifetime"],"type":"dsday2","enabled":true},{"name":"DSPrepaid","trackingName":"DSPrepaid","items":["3daytrialprepaid","monthly2","lifetime"],"type":"ds_prepaid","enabled":true}]"""
    )
    /**
     * Same shape as storeConfigsV2, but both layouts, direct and store, offer only weekly2.
     */
    val storeConfigsDiscount = MyPair(
        "android_storeConfigs_discount", """[
  {
    "name": "Directstore",
    "trackingName": "Directstore",
    "items": [
      "weekly2"
    ],
    "type": "direct",
    "enabled": true
  },
  {
    "name": "Store",
    "trackingName": "StoreVC",
    "items": [
      "weekly2"
    ],
    "type": "store",
    "enabled": true
  }
]"""
    )
    /**
     * A JSON array of plain strings, not objects like the store entries around it.
     */
    val directStoreBenefitList = MyPair(
        "direct_store_benefit_list", """[
  "Unlimited Premium Access",
  "Completely Ad-Free",
  "All Updates & New Features",
  "Quick access to your apps"
]"""
    )
    /**
     * Same shape as storeConfigsV2, with one direct layout and one store layout that list
     * identical items.
     */
    val onboardStoreConfigsV2 = MyPair(
        "android_onboard_storeConfigs_v2", """[
  {
    "name": "DirectstoreOBApril",
    "trackingName": "DirectstoreOBApril",
    "items": [
      "weekly",
      "monthly",
      "lifetime"
    ],
    "type": "direct",
    "enabled": true
  },
  {
    "name": "Store",
    "trackingName": "StoreVC",
    "items": [
      "weekly",
      "monthly",
      "lifetime"
    ],
    "type": "store",
    "enabled": true
  }
]"""
    )
    /**
     * Same two layouts as onboardStoreConfigsV2, but with 3daytrialprepaid in place of weekly and
     * lifetime2 in place of lifetime.
     */
    val onboardPrepaid = MyPair(
        "android_onboard_prepaid", """[{"name":"DirectstoreOBApril","trackingName":"DirectstoreOBApril","items":["3daytrialprepaid","monthly","lifetime2"],"type":"direct","enabled":true},{"name":"Store","trackingName":"StoreVC","items":["3daytrialprepaid","monthly","lifetime2"],"type":"store","enabled":true}]"""
    )
    /**
     * Read by isEnableOnboardDs, which returns true if reading it throws.
     */
    val enableOnboardDs = MyPair("enable_onboard_ds", true)
    /**
     * The dsType values dsday1 and dsday2 match type values in storeConfigsV2. For those two store
     * types, delayByDay is 1 and 2.
     */
    val dsTimerConfigs = MyPair(
        "dsTimerConfig", """[{"dsName":"DSPromotion","dsType":"dsday1","delayByDay":1,"maxDSTime":720},{"dsName":"DSPromotion","dsType":"dsday2","delayByDay":2,"maxDSTime":720}]"""
    )
    /**
     * Each item id maps to a title, a format text, a type of trial, nontrial or normal, and an
     * isPromoted flag. The %@ placeholder in these formats is not a Java format specifier, so it
     * needs its own substitution, unlike the %s in freeTrialFormat.
     */
    val iapItemConfigs = MyPair(
        "android_iapItemConfigs", """[{"item":"lifetime","title":"Lifetime Plan","format":"One time payment","type":"normal","isPromoted":true},{"item":"monthly","title":"Monthly","format":"%@ per month","type":"nontrial","isPromoted":false},{"item":"weekly","title":"Start Free Trial","format":"3 Days Free then %@/week","type":"trial","isPromoted":false},{"item":"lifetime2","title":"Lifetime Plan","format":"One time payment","type":"normal","isPromoted":true},{"item":"lifetime3","title":"Lifetime Plan","format":"One time payment","type":"normal","isPromoted":true},{"item":"monthly2","title":"Monthly","format":"%@ per month","type":"nontrial","isPromoted":false},{"item":"weekly2","title":"3 Days Free Trial","format":"then %@/week","type":"trial","isPromoted":false},{"item":"weeklynontrial","title":"Weekly Plan","format":"Auto renewal","type":"nontrial","isPromoted":false},{"item":"weeklynontrial2","title":"Weekly Plan","format":"Auto renewal","type":"nontrial","isPromoted":false},{"item":"weeklynontrial3","title":"Weekly Plan","format":"Auto renewal","type":"nontrial","isPromoted":false},{"item":"lifetime3","title":"Lifetime","format":"","type":"nontrial","isPromoted":true},{"item":"yearlytrial","title":"Yearly","format":"%@/year","type":"trial","isPromoted":false},{"item":"yearlynontrial","title":"Yearly Plan","format":"Just %@ per year","type":"nontrial","isPromoted":true},{"item":"yearlyspecialoffer","title":"Yearly","format":"%@","type":"nontrial","isPromoted":true},{"item":"lifetime4","title":"Lifetime","format":"%@","type":"normal","isPromoted":true},{"item":"lifetime5","title":"Lifetime","format":"%@","type":"normal","isPromoted":true},{"item":"monthly3","title":"Monthly","format":"%@ per month","type":"nontrial","isPromoted":false},{"item":"weekly3","title":"3 Days Free Trial","format":"then %@/week","type":"trial","isPromoted":false},{"item":"3daytrialprepaid","title":"3 Days Trial","format":"Premium Access for 3 days.","type":"normal","isPromoted":false},{"item":"weekly4nontrial","title":"Weekly","format":"%@ per week","type":"normal","isPromoted":false},{"item":"yearly_offer1","title":"Yearly","format":"%@/year","type":"normal","isPromoted":false},{"item":"yearly_offer2","title":"Yearly","format":"%@/year","type":"normal","isPromoted":false},{"item":"yearly_offer","title":"Yearly","format":"%@/year","type":"normal","isPromoted":false},{"item":"weekly_offer","title":"3 Days Free Trial","format":"then %@/week","type":"trial","isPromoted":false},{"item":"weekly_offer2","title":"3 Days Free Trial","format":"then %@/week","type":"trial","isPromoted":false},{"item":"monthly_offer","title":"Monthly","format":"%@ per month","type":"nontrial","isPromoted":false},{"item":"monthly_offer2","title":"Monthly","format":"%@ per month","type":"nontrial","isPromoted":false},{"item":"lifetime_offer","title":"Lifetime","format":"%@","type":"normal","isPromoted":true},{"item":"lifetime_offer2","title":"Lifetime","format":"%@","type":"normal","isPromoted":true}]"""
    )
    /**
     * One JSON object combining per-format enable flags, interstitial thresholds keyed by event, a
     * list of network entries with their ids, and, for control, cast and app, an initialNumber and
     * a rewardedNumber.
     */
    val advertisements = MyPair(
        "android_advertisements", """{
  "bannerEnable": true,
  "interstitialEnable": true,
  "interstitialSignificantThreshold": 3,
  "interstitialSwitchScreenThreshold": 2,
  "interstitialControlThreshold": 4,
  "interstitialCastThreshold": 2,
  "interstitialAppAccessThreshold": 1,
  "rewardVideoEnable": true,
  "nativeEnable": false,
  "advertisements": [
    {
      "network": "admob",
      "bannerID": "ca-app-pub-0000000000000000/0000000001",
      "interstitialID": "ca-app-pub-0000000000000000/0000000002",
      "rewardVideoID": "",
      "nativeID": "ca-app-pub-0000000000000000~0000000003"
    }
  ],
  "rewarded": {
    "control": {
      "initialNumber": 3,
      "rewardedNumber": 10
    },
    "cast": {
      "initialNumber": 3,
      "rewardedNumber": 3
    },
    "app": {
      "initialNumber": 3,
      "rewardedNumber": 3
    }
  }
}"""
    )
    /**
     * An Int, like dailyLimitCast at 10 and dailyLimitControl at 200 below.
     */
    val dailyLimitApp = MyPair("android_daily_limit_app", 10)
    /**
     * A JSON object with an enable flag and a session count of 2.
     */
    val sessionConfig = MyPair(
        "session", """{
  "enable": true,
  "session": 2
}"""
    )
    val dailyLimitCast = MyPair("android_daily_limit_cast", 10)
    val dailyLimitControl = MyPair("android_daily_limit_control", 200)
    /**
     * This and the next two flags are stored as the strings "true" and "false", not as Booleans,
     * so whoever reads them has to parse the text.
     */
    val dsFirstEnable = MyPair("android_ds_first_enable", "false")
    val directstoreConnectionEnable = MyPair("android_directstore_connection_enable", "true")
    val tutorialEnable = MyPair("android_tutorial_enable", "true")
    /**
     * A JSON object of four Int thresholds, one per tracked action.
     */
    val ratingThreshold = MyPair(
        "android_rating_threshold", """{
  "connectSuccessThreshold": 2,
  "remoteControlThreshold": 10,
  "castThreshold": 2,
  "appAccessThreshold": 2
}"""
    )
    /**
     * A JSON array of lines that buildSubscriptionTerms filters, joins and fills. It uses the
     * placeholders %{subCount}, %{subList}, %{lifetimeName} and %{lifetimePrice}. The numbered
     * lines keep their leading spaces, so they show as indented steps.
     */
    val subscriptionTerms = MyPair(
        "subscription_terms", """["-  Subscribed users have unlimited use of the Remote and access to all of its Premium features, without any ads.","-  Non-subscribed users can continuously use the app with advertisements, and have a limited daily quota for use of Premium features.","-  Users can subscribe to %{subCount} different plans: %{subList} auto-renewing subscriptions.","-  Alternatively, users can purchase the full app (%{lifetimeName}) for a one-time payment of (%{lifetimePrice}). All updates and new features are received.","-  Payment will be charged to your Google Account at confirmation of purchase.","-  Subscriptions automatically renew unless auto-renew is disabled at least 24 hours before the end of the current period.","-  Account will be charged for renewal within 24-hour prior to the end of the current period, and identify the cost of renewal.","-  Any unused portion of a free trial period, if offered, will be forfeited when the user purchases a subscription to that publication, where applicable.","-  Subscriptions may be managed by the user and auto-renewal may be turned off by going to the user’s Account Settings after purchase. Note that uninstalling the app will not cancel your subscription.","    1. On your Android phone or tablet, open the Google Play Store .","    2. Check if you’re signed in to the correct Google Account.","    3. Tap Menu Subscriptions.","    4. Select the subscription you want to cancel.","    5. Tap Cancel subscription.","    6. Follow the instructions."]"""
    )
    val isXmasAndroid = MyPair("is_xmas_android", false)
    /**
     * The only Long literal among these numbers; the other delays are Int, so a reader must take
     * this one as a Long.
     */
    val delayShowDsFirst = MyPair("delay_time_show_ds_first", 2000L)
    val openAdsVisible = MyPair("is_open_ads_visible", true)
    /**
     * The triggers field is one comma-separated string with a space after each comma, so splitting
     * it needs trimming to get clean names.
     */
    val interstitialTriggerTime = MyPair(
        "interstitial_trigger_time", """{"time":30000,"triggers":"switchScreen, control, cast, appAccess"}"""
    )
    val offFreeTrialButton = MyPair("off_free_trial_button", false)
    /**
     * Uses %s for a single value and contains a newline, so the text shows on two lines.
     */
    val freeTrialFormat = MyPair("free_trial_format", "Try 3 days for free, then %s/week.\nCancel anytime")
    val startOpenAdColdStart = MyPair("start_open_ad_cold_start", true)
    val showSplashBanner = MyPair("show_splash_banner", true)
    val startOpenAdResume = MyPair("start_open_ad_resume", true)
    val enableOpenAdInit = MyPair("enable_open_ad_init", false)
    val verifyPurchasedEnabled = MyPair("isVerifyPurchased", false)
    /**
     * Decoded by getDayZeroPromotion. Both yearlyItem and weeklyItem name items present in
     * iapItemConfigs.
     */
    val dayZeroPromotion = MyPair(
        "day_zero_promotion", """{
  "enabled": true,
  "countdownDuration": 600000,
  "yearlyItem": "yearly_offer",
  "weeklyItem": "weekly2"
}"""
    )
    val showInterAdAfterDayZero = MyPair("show_inter_ad_after_day_zero_promotion", false)
    /**
     * Int values, as are delayOb2Next and obConnectTvSkipDelay that follow.
     */
    val delaySaveButtonLanguage = MyPair("delay_enable_save_button_language", 3000)
    val delayOb2Next = MyPair("delay_ob2_next", 3000)
    val enableNewObFlow = MyPair("enable_new_ob_flow", true)
    val enableObConnectTv = MyPair("enable_ob_connect_tv", false)
    val obConnectTvSkipEnabled = MyPair("ob_connect_tv_skip_enabled", true)
    val obConnectTvSkipDelay = MyPair("ob_connect_tv_skip_delay", 3000)
    val enableNewHomeUi = MyPair("enable_new_home_ui", false)
    val tier3CountryMode = MyPair("tier3_country_mode", true)
    /**
     * These id strings also appear inside the JSON placements below; for example, adsNativeObId
     * equals the main id of native_ob in optimizeAdsConfigs.
     */
    val adsBannerId = MyPair("ads_banner_id", "ca-app-pub-0000000000000000/0000000001")
    val adsRewardId = MyPair("ads_reward_id", "ca-app-pub-0000000000000000/0000000004")
    val adsAppOpenId = MyPair("ads_app_open_id", "ca-app-pub-0000000000000000/0000000005")
    val adsInterstitialId = MyPair("ads_interstitial_id", "ca-app-pub-0000000000000000/0000000002")
    val adsNativeId = MyPair("ads_native_id", "ca-app-pub-0000000000000000/0000000006")
    val adsNativeObId = MyPair("ads_native_ob_id", "ca-app-pub-0000000000000000/0000000007")
    /**
     * Each value is a JSON array encoded in a string, so it must be parsed before use.
     */
    val freeTrialOnSkus = MyPair("free_trial_on_skus", """["yearlynontrial","weekly3"]""")
    val freeTrialOffSkus = MyPair("free_trial_off_skus", """["lifetime","weeklynontrial"]""")
    val enableCollapseBanner = MyPair("enable_collapse_banner", false)
    /**
     * A JSON array that pairs one banner id with the keys text collapsible.
     */
    val adsBannerKeys = MyPair(
        "ads_banner_keys", """[{"banner_id":"ca-app-pub-0000000000000000/0000000008","keys":"collapsible"}]"""
    )
    /**
     * Each placement gives a main and a default id plus loading, retry and delay intervals. The
     * two native placements carry a type of ob or others, while inter_all has none.
     */
    val optimizeAdsConfigs = MyPair(
        "optimize_ads_configs", """{"mediation":"admob","placement":[{"name":"native_ob","format":"native","enable":true,"key":"","ads_id":[{"id":"ca-app-pub-0000000000000000/0000000007","type":"main"},{"id":"ca-app-pub-0000000000000000/0000000009","type":"default"}],"loading_interval":4000,"retry_interval":15000,"delay_interval":1000,"type":"ob"},{"name":"native_others","format":"native","enable":true,"key":"","ads_id":[{"id":"ca-app-pub-0000000000000000/0000000006","type":"main"},{"id":"ca-app-pub-0000000000000000/0000000009","type":"default"}],"loading_interval":4000,"retry_interval":15000,"delay_interval":1000,"type":"others"},{"name":"inter_all","format":"inter","enable":true,"key":"","ads_id":[{"id":"ca-app-pub-0000000000000000/0000000010","type":"main"},{"id":"ca-app-pub-0000000000000000/0000000011","type":"default"}],"loading_interval":13000,"retry_interval":25000,"delay_interval":1000}]}"""
    )
    /**
     * The triggers value inter_all names the interstitial placement defined in optimizeAdsConfigs.
     */
    val optimizeInterAdTriggerTime = MyPair(
        "optimize_inter_ad_trigger_time", """{"time":25000,"triggers":"inter_all"}"""
    )
    /**
     * A second placement layout: each id carries a priority, and each placement has a bufferSize
     * of 1. Banner placements add a bannerSize preset, and banner_collapsible uses the key
     * collapsibleBottom.
     */
    val optimizedAdsManagerV2 = MyPair(
        "optimized_ads_manager_v2", """{"mediation":"admob","placement":[{"name":"inter_all","format":"inter","enable":true,"key":"","ads_id":[{"id":"ca-app-pub-0000000000000000/0000000010","priority":0}],"bufferSize":1},{"name":"native_ob","format":"native","enable":true,"key":"","ads_id":[{"id":"ca-app-pub-0000000000000000/0000000007","priority":0}],"bufferSize":1},{"name":"native_others","format":"native","enable":true,"key":"","ads_id":[{"id":"ca-app-pub-0000000000000000/0000000009","priority":0}],"bufferSize":1},{"name":"banner_main","format":"banner","enable":true,"key":"","ads_id":[{"id":"ca-app-pub-0000000000000000/0000000001","priority":0}],"bufferSize":1,"bannerSize":{"preset":"BANNER"}},{"name":"banner_splash","format":"banner","enable":true,"key":"","ads_id":[{"id":"ca-app-pub-0000000000000000/0000000012","priority":0}],"bufferSize":1,"bannerSize":{"preset":"BANNER"}},{"name":"banner_collapsible","format":"banner","enable":true,"key":"collapsibleBottom","ads_id":[{"id":"ca-app-pub-0000000000000000/0000000008","priority":0}],"bufferSize":1,"bannerSize":{"preset":"BANNER"}},{"name":"aoa_main","format":"open","enable":true,"key":"","ads_id":[{"id":"ca-app-pub-0000000000000000/0000000005","priority":0}],"bufferSize":1},{"name":"aoa_first","format":"open","enable":true,"key":"","ads_id":[{"id":"ca-app-pub-0000000000000000/0000000013","priority":0}],"bufferSize":1}]}"""
    )
    val coldStartTimeout = MyPair("cold_start_timeout", 5000)
    val delaySplashScreen = MyPair("delay_splash_screen", 5000)
    val enableAoa1st = MyPair("enable_aoa_1st", false)
    val worldcupNotiEnable = MyPair("worldcup_noti_enable", false)
    /**
     * The value is built during initialization by serializing WorldCupNotiConfig.default(), so any
     * change to that default changes this text.
     */
    val worldcupNotiConfig = MyPair("worldcup_noti_config", Gson().toJson(WorldCupNotiConfig.default()))
    val dailyStreakEnabled = MyPair("daily_streak_enabled", true)
    /**
     * Built by serializing StreakConfig.default(); getStreakConfig decodes it back with Gson.
     */
    val dailyStreakConfig = MyPair("daily_streak_config", Gson().toJson(StreakConfig.default()))
    val streakNotiEnable = MyPair("streak_noti_enable", true)
    /**
     * A JSON object with escaped quotes that maps noti1 to noti3 to clock times written as HH:mm.
     */
    val streakNotiTimes = MyPair(
        "streak_noti_times", "{\"noti1\":\"18:00\",\"noti2\":\"20:00\",\"noti3\":\"22:00\"}"
    )

    /**
     * Returns the pair's Boolean second value. If reading it throws, logs the exception and
     * returns true.
     */
    fun isTier3CountryMode(): Boolean {
        return try {
            tier3CountryMode.second
        } catch (e: Exception) {
            DebugLogger.logException(e)
            true
        }
    }

    /**
     * Falls back to true, the same as the pair's own value.
     */
    fun isEnableOnboardDs(): Boolean {
        return try {
            enableOnboardDs.second
        } catch (e: Exception) {
            DebugLogger.logException(e)
            true
        }
    }

    /**
     * Falls back to false, the same as the pair's own value.
     */
    fun isObConnectTvEnabled(): Boolean {
        return try {
            enableObConnectTv.second
        } catch (e: Exception) {
            DebugLogger.logException(e)
            false
        }
    }

    /**
     * Falls back to false even though the pair holds true, so a failed read turns the streak
     * feature off.
     */
    fun isDailyStreakEnabled(): Boolean {
        return try {
            dailyStreakEnabled.second
        } catch (e: Exception) {
            DebugLogger.logException(e)
            false
        }
    }

    /**
     * Falls back to true, matching the pair's own value.
     */
    fun isStreakNotiEnabled(): Boolean {
        return try {
            streakNotiEnable.second
        } catch (e: Exception) {
            DebugLogger.logException(e)
            true
        }
    }

    /**
     * Any failure, whether a ClassCastException when second is not a String or a Gson parse error,
     * yields DayZeroPromotion(0, false, "", "") after logging.
     */
    fun getDayZeroPromotion(): DayZeroPromotion {
        return try {
            Gson().fromJson<DayZeroPromotion>(dayZeroPromotion.second as String, object : TypeToken<DayZeroPromotion>() {}.type)
        } catch (e: Exception) {
            DebugLogger.logException(e)
            DayZeroPromotion(0, false, "", "")
        }
    }

    /**
     * Gson returns null for empty input, so the elvis operator maps that case to
     * StreakConfig.default(). The catch block returns the same default for cast or parse errors.
     */
    fun getStreakConfig(): StreakConfig {
        return try {
            Gson().fromJson<StreakConfig>(dailyStreakConfig.second as String, object : TypeToken<StreakConfig>() {}.type)
                ?: StreakConfig.default()
        } catch (e: Exception) {
            DebugLogger.logException(e)
            StreakConfig.default()
        }
    }

    // Lines whose placeholder has no value to fill in are dropped before the placeholders are replaced.
    fun buildSubscriptionTerms(
        subList: List<SkuInfo>, lifetimeProduct: SkuInfo?, context: Context
    ): String {
        // Filtering runs on single lines before joining, and placeholder replacement runs after
        // it, because once the text is joined or filled the lines carrying a placeholder can no
        // longer be found. For example, with two SkuInfo items displayed as Weekly and Monthly and
        // a null lifetimeProduct, the lifetime line is dropped and the plans line becomes "2
        // different plans: Weekly. Monthly auto-renewing subscriptions." If the lifetime product
        // has no sku, its price becomes a single space.
        return try {
            // Parses subscriptionTerms as a JSON array and turns each element into a string. A
            // line is kept only if its %{subCount} has a non-empty subList and its
            // %{lifetimePrice} has a non-null lifetimeProduct. This placeholder check ignores
            // case.
            DebugLogger.mapJsonArray(JsonParser.parseString(subscriptionTerms.second as String).asJsonArray) { it.asString }
                .filter { if (it.uppercase().contains("%{subCount}".uppercase())) subList.isNotEmpty() else true }
                .filter { if (it.uppercase().contains("%{lifetimePrice}".uppercase())) lifetimeProduct != null else true }
                .joinToString("\n")
                .replace("%{subCount}", subList.size.toString()).replace(
                    "%{subList}",
                    subList.joinToString(". ") { it.displayName }
                )
                .replace("%{lifetimeName}", lifetimeProduct?.displayName ?: "")
                .replace(
                    "%{lifetimePrice}",
                    (lifetimeProduct?.sku?.let { ProductJsonEncoder.priceCurrency(it.skuDetails) } ?: "") + " " + (lifetimeProduct?.sku?.let { ProductJsonEncoder.priceValue(it.skuDetails) }
                        ?: "")
                )
        } catch (e: Exception) {
            // Any exception, such as a non-String value or text that is not a JSON array, makes
            // the function return an empty string instead of throwing.
            DebugLogger.logException(e)
            ""
        }
    }
}
