/*
 * Base for this app's binding-backed activities, and home of the logic that picks which store
 * screen to open. Creation applies window insets to rootView, and destruction clears the decor
 * view tree before the parent teardown runs. The ads, prefs, app and billing managers are
 * lateinit, so something must assign them before any member that reads them runs.
 * launchDirectStore tries its cases in order: blocked mode, then a still-running timed promotion
 * with a free trial product, then a recent discount store, then the store named by remote config.
 * Each case that opens a screen returns, so at most one store starts per call.
 */
package co.solvaza.lgremote.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import co.solvaza.lgremote.management.DirectStoreEvent
import co.solvaza.lgremote.views.directstore.april.DirectStoreAprilActivity
import co.solvaza.lgremote.views.directstore.aug.DirectStoreAug25Activity
import co.solvaza.lgremote.views.directstore.promotion.DirectStorePromotionActivity
import co.solvaza.lgremote.views.promotion.PromotionActivity
import co.solvaza.library.objects.StoreConfigItem
import co.solvaza.library.views.base.CommonBaseActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AdsManager
import unnamed.AppManager
import unnamed.AppPrefsStore
import unnamed.BillingClientManager
import unnamed.EventSink
import androidx.viewbinding.ViewBinding
import unnamed.RemoteConfigKeys
import unnamed.applyInsets
import unnamed.clearViewTree
import unnamed.debugLog
import unnamed.getPreferences
import unnamed.ProductJsonEncoder.isFree
import unnamed.DebugLogger
import unnamed.StoreConfigFactory
import java.util.concurrent.TimeUnit

abstract class BaseActivity<T : ViewBinding>(clazz: Class<*>) :
    CommonBaseActivity<T>(clazz) {

    val delayMillis = 500L

    /**
     * Intent extra key for adsShowed; only the last, remote-config path of launchDirectStore sets
     * it.
     */
    val adsShowedExtraKey = "KEY_IS_OPEN_ADS_SHOWED_EXTRA"

    /**
     * A null root skips the inset step in onCreate.
     */
    open val rootView: View?
        get() = binding.root

    /**
     * Reading any of these lateinit fields before assignment throws
     * UninitializedPropertyAccessException; getPresenter, showSplashAds and launchDirectStore all
     * read them.
     */
    lateinit var optimizedAdsManager: AdsManager
    lateinit var appPref: AppPrefsStore

    lateinit var appManager: AppManager
    lateinit var billingClientManager: BillingClientManager
    /**
     * Final, so every subclass's presenter is its billingClientManager.
     */
    final override fun getPresenter() = billingClientManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = rootView
        if (view != null) applyInsets(this, view)
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, while the window still exists.
        window?.decorView?.let { clearViewTree(it) }
        super.onDestroy()
    }

    /**
     * Works only on a BaseLgSplashActivity: the cast throws ClassCastException in any other
     * subclass. One consent callback goes on to onSplashFinished, and the other starts nextIntent
     * right away.
     */
    fun showSplashAds() {
        if (isFinishing || isDestroyed) return
        val activity = this@BaseActivity as BaseLgSplashActivity<*>
        optimizedAdsManager.requestConsent(
            this@BaseActivity,
            0,
            { activity.onSplashFinished() },
            { BaseLgSplashActivity.startActivityOnUiThread(activity) },
        )
    }

    /**
     * No-op hook; BaseLgSplashActivity replaces it with a final version.
     */
    open fun onSplashFinished() {}

    /** The paywall of the running day-zero promotion (its floating button). */
    fun launchPaywallWithTrialPopup() = startActivity(Intent(this, PromotionActivity::class.java))

    companion object {
        const val UNSET_FLAG = 0

        @JvmStatic
        fun launchDirectStore(
            activity: BaseActivity<*>,
            eventTrackingManager: EventSink,
            adsShowed: Boolean = false,
            dsCondition: String,
            autoStart: Boolean = false,
        ) {
            // Stays empty and is passed to every store screen this method starts.
            val extraInfo = HashMap<String, Any>()

            if (RemoteConfigKeys.isTier3CountryMode()) {
                debugLog { "direct store blocked: $dsCondition" }
                return
            }
            eventTrackingManager.logEvent(DirectStoreEvent())

            val appPref = activity.appPref
            // An empty timer type skips the timed-promotion check entirely.
            if (appPref.dsTimerType.isNotEmpty()) {
                val timerType = appPref.dsTimerType
                // the timer counts as over once 3 seconds or less are left
                val timerOver = if (timerType == "dsday1") {
                    // A start time of 0 means not started, and that counts as not over, so the
                    // promotion can still open. Example: dsMaxTime 60000 with a start 50000 ms ago
                    // leaves 10000 ms, so the timer is not over.
                    appPref.ds1StartTime != 0L &&
                        appPref.dsMaxTime - (System.currentTimeMillis() - appPref.ds1StartTime) <= 3000L
                } else {
                    appPref.ds2StartTime != 0L &&
                        appPref.dsMaxTime - (System.currentTimeMillis() - appPref.ds2StartTime) <= 3000L
                }
                if (!timerOver) {
                    // A null product list, or no product whose id equals the id saved under the
                    // dsTimerTrialPackage preference key, gives prdTrial null and falls through to
                    // the next case.
                    val prdList = activity.billingClientManager.productDetailsLiveData.value
                    val prdTrial = prdList?.findLast {
                        it.skuDetails.productId == (activity.appPref.context.getPreferences()
                            .getString(activity.appPref.dsTimerTrialPackage, "") ?: "")
                    }
                    // The product must also report as free, by isFree on its details; otherwise
                    // control continues to the discount check.
                    if (prdTrial != null && prdTrial.skuDetails.isFree()) {
                        debugLog { "open promotion store: $dsCondition" }
                        val intent = Intent(activity, DirectStorePromotionActivity::class.java)
                        intent.putExtra("KEY_AT_LAUNCH", autoStart)
                        intent.putExtra("KEY_IS_AUTO_SHOW", false)
                        intent.putExtra("KEY_DS_CONDITION", dsCondition)
                        intent.putExtra("KEY_EXTRA_INFO", extraInfo)
                        activity.startActivityForResult(intent, 7)
                        return
                    }
                }
            }

            val appManager = activity.appManager
            if (appManager.showDsDiscount) {
                val pref = appManager.appPref
                val dsLastTime = pref.context.getPreferences().getLong(pref.dsStartTimeKey, 0L)
                // Whole seconds since the stored start, truncated. Example: a start 45500 ms ago
                // gives 45 s, which is within the 60 s window.
                val duration = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - dsLastTime)
                DebugLogger.logWithTag(
                    "checkInTimeShowDs: second: $duration, $dsLastTime, showDsDiscount: ${appManager.showDsDiscount}",
                    "AppManager",
                )
                // No stored start (0) also opens the discount store, even though duration is then
                // huge.
                if (duration <= 60L || dsLastTime == 0L) {
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        // The coroutine runs later than the call, so the activity state is checked
                        // again before starting the screen.
                        if (activity.isFinishing || activity.isDestroyed) return@launch
                        val intent = Intent(activity, DirectStorePromotionActivity::class.java)
                        intent.putExtra("KEY_AT_LAUNCH", autoStart)
                        intent.putExtra("KEY_IS_AUTO_SHOW", false)
                        intent.putExtra("KEY_DS_CONDITION", dsCondition)
                        intent.putExtra("KEY_EXTRA_INFO", extraInfo)
                        activity.startActivityForResult(intent, 7)
                    }
                    // Returns at once, without waiting for the launched coroutine.
                    return
                }
            }

            var name: String? = null
            // The config value must be a String; the cast throws here otherwise. A missing store
            // item leaves name null.
            val key = RemoteConfigKeys.storeConfigsV2.second as String
            val storeConfigItem = StoreConfigFactory.findDirectStoreItem(key)
            if (storeConfigItem != null) {
                name = storeConfigItem.name
            }
            val intent: Intent
            // null and any unknown name open the April store, the same screen as
            // "DirectstoreApril".
            when (name) {
                "DSAug25" -> {
                    intent = Intent(activity, DirectStoreAug25Activity::class.java)
                }

                "DirectstoreApril" -> {
                    intent = Intent(activity, DirectStoreAprilActivity::class.java)
                }

                else -> {
                    intent = Intent(activity, DirectStoreAprilActivity::class.java)
                }
            }
            intent.apply {
                putExtra("KEY_AT_LAUNCH", autoStart)
                putExtra("KEY_IS_AUTO_SHOW", false)
                putExtra("KEY_DS_CONDITION", dsCondition)
                putExtra("KEY_EXTRA_INFO", extraInfo)
                putExtra(activity.adsShowedExtraKey, adsShowed)

                debugLog { "open direct store ${component?.className}: $dsCondition" }
                activity.startActivityForResult(this, 7)
            }
        }
    }

}

/**
 * After a store closed without a purchase: the discount store is due, and it opens while the last
 * store is recent (launchDirectStore).
 */
fun AppManager.showCheapMonthlyDs(activity: BaseActivity<*>, eventTrackingManager: EventSink) {
    // Set before the launch so the showDsDiscount case in launchDirectStore is considered.
    showDsDiscount = true
    BaseActivity.launchDirectStore(activity, eventTrackingManager, dsCondition = "CheapMonthly")
}
