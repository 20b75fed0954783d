package co.solvaza.lgremote.base

import android.content.Intent
import android.os.Bundle
import co.solvaza.library.views.BaseApplication
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import unnamed.AppPrefsStore
import unnamed.CoroutineJob
import androidx.viewbinding.ViewBinding
import unnamed.MainDispatcherHolder
import unnamed.NetworkChecker
import unnamed.RemoteConfigKeys
import unnamed.SharedHelpers
import unnamed.activityScope
import unnamed.launchJob
import unnamed.logException

abstract class BaseLgSplashActivity<T : ViewBinding>(clazz: Class<*>) : BaseActivity<T>(clazz) {


    abstract fun getAppPref(): AppPrefsStore

    abstract fun getNextIntent(): Intent

    open fun shouldShowOpenAd(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both observers are bound to this activity's lifecycle and fire again on every new value.
        BaseApplication.instance.apply {
            SharedHelpers.getInstance().statusLiveData.observe(this@BaseLgSplashActivity) {
                this@BaseLgSplashActivity.showSplashAds()
            }
            NetworkChecker.connectionLiveData.observe(this@BaseLgSplashActivity) {
                this@BaseLgSplashActivity.onSplashFinished()
            }
        }
    }

    var splashJob: CoroutineJob? = null

    final override fun onSplashFinished() {
        // Cancels any earlier run so repeated triggers cannot start the next screen twice.
        splashJob?.cancel(null)
        splashJob = null

        // This path skips both the ad and the delay.
        if (shouldShowOpenAd()) {
            splashJob = activityScope(this).launchJob(MainDispatcherHolder.dispatcher) {
                startActivityOnUiThread(this@BaseLgSplashActivity)
            }
            return
        }

        // Falls back to 5000 ms when the config value is missing or not a number.
        val nextActivityDelayTime = try {
            (RemoteConfigKeys.nextActivityDelayTime.second as Number).toLong()
        } catch (e: Exception) {
            e.logException()
            5000L
        }

        // Premium users get null. First-time opens with openSplashAds1 get "aoa_first". Returning
        // users get "aoa_main" while main_ads is true, and main_ads defaults to true when it
        // cannot be read.
        val keyPref: String? = if (!getAppPref().isPremium()) {
            var openSplashAdsConfig = false
            try {
                openSplashAdsConfig = RemoteConfigKeys.openSplashAds1.second as Boolean
            } catch (e: Exception) {
                e.logException()
            }
            if (openSplashAdsConfig && !getAppPref().hasOpenedApp()) {
                "aoa_first"
            } else {
                var mainConfig: Boolean
                try {
                    mainConfig = RemoteConfigKeys.main_ads.second as Boolean
                } catch (e: Exception) {
                    e.printStackTrace()
                    mainConfig = true
                }
                if (mainConfig && getAppPref().hasOpenedApp()) {
                    "aoa_main"
                } else {
                    null
                }
            }
        } else {
            null
        }

        if (keyPref == null) {
            splashJob = activityScope(this).launchJob(MainDispatcherHolder.dispatcher) {
                delay(nextActivityDelayTime)
                startActivityOnUiThread(this@BaseLgSplashActivity)
            }
        } else {
            // When the activity is finishing, no job is started and nothing navigates from here.
            if (!isFinishing && !isDestroyed) {
                val adsTimeout = try {
                    (RemoteConfigKeys.aoaTimeOut.second as Number).toLong()
                } catch (e: Exception) {
                    e.logException()
                    5000L
                }
                // The ad is shown only while the weak reference still holds the activity; the
                // delay still follows the ad call.
                val reference = WeakReference(this)
                splashJob = activityScope(this).launchJob(MainDispatcherHolder.dispatcher) {
                    reference.get()?.let {
                        it.optimizedAdsManager.showOpenAds(it, keyPref, adsTimeout)
                    }
                    delay(nextActivityDelayTime)
                    startActivityOnUiThread(this@BaseLgSplashActivity)
                }
            }
        }
    }

    override fun onDestroy() {
        splashJob?.cancel(null)
        splashJob = null

        super.onDestroy()
    }

    companion object {
        const val UNSET_FLAG2 = 0

        @JvmStatic
        fun startActivityOnUiThread(activity: BaseLgSplashActivity<*>) {
            val intent = activity.getNextIntent()
            activity.runOnUiThread {
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }
}
