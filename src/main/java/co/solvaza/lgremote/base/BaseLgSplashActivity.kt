/*
 * Base splash screen that decides whether to show an open-app ad and then moves on to the activity
 * in nextIntent. In onCreate it observes remote-config status, which triggers showSplashAds, and
 * network connectivity, which triggers onSplashFinished. onSplashFinished picks a path and keeps
 * the pending navigation in splashJob. It either navigates at once, waits a remote-config delay,
 * or shows an open ad keyed "aoa_first" or "aoa_main" and then waits. onDestroy cancels the job.
 */
package co.solvaza.lgremote.base

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import co.solvaza.library.views.BaseApplication
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBinding
import unnamed.NetworkChecker
import unnamed.RemoteConfigKeys
import unnamed.RemoteConfigTracker
import unnamed.logException

abstract class BaseLgSplashActivity<T : ViewBinding>(clazz: Class<*>) : BaseActivity<T>(clazz) {


    abstract val nextIntent: Intent

    open fun shouldShowOpenAd(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        BaseApplication.instance.apply {
            // Every emission from either LiveData calls its handler again, so onSplashFinished may
            // run several times.
            RemoteConfigTracker.status.observe(this@BaseLgSplashActivity) {
                this@BaseLgSplashActivity.showSplashAds()
            }
            NetworkChecker.connectionLiveData.observe(this@BaseLgSplashActivity) {
                this@BaseLgSplashActivity.onSplashFinished()
            }
        }
    }

    var splashJob: Job? = null

    final override fun onSplashFinished() {
        // Cancelling first keeps at most one pending navigation job, so repeated calls don't start
        // the next activity twice.
        splashJob?.cancel(null)
        splashJob = null

        if (shouldShowOpenAd()) {
            splashJob = lifecycleScope.launch(Dispatchers.Main) {
                startActivityOnUiThread(this@BaseLgSplashActivity)
            }
            return
        }

        // If the remote value isn't a Number, the cast throws and the delay falls back to 5000 ms.
        val nextActivityDelayTime = try {
            (RemoteConfigKeys.delaySplashScreen.second as Number).toLong()
        } catch (e: Exception) {
            e.logException()
            5000L
        }

        // Premium users always get null here, so they skip open ads and only wait the delay.
        val keyPref: String? = if (!appPref.isPremium()) {
            var openSplashAdsConfig = false
            try {
                openSplashAdsConfig = RemoteConfigKeys.enableAoa1st.second
            } catch (e: Exception) {
                e.logException()
            }
            // Example: a non-premium user with enableAoa1st true and no earlier app opening gets
            // "aoa_first".
            if (openSplashAdsConfig && !appPref.hasOpenedApp()) {
                "aoa_first"
            } else {
                var mainConfig: Boolean
                try {
                    mainConfig = RemoteConfigKeys.startOpenAdColdStart.second
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Unlike the other reads, a failed read here defaults to enabling the main
                    // cold-start ad.
                    mainConfig = true
                }
                if (mainConfig && appPref.hasOpenedApp()) {
                    "aoa_main"
                } else {
                    null
                }
            }
        } else {
            null
        }

        if (keyPref == null) {
            splashJob = lifecycleScope.launch(Dispatchers.Main) {
                delay(nextActivityDelayTime)
                startActivityOnUiThread(this@BaseLgSplashActivity)
            }
        } else {
            // If the activity is finishing or destroyed, no job is launched and this call
            // navigates nowhere.
            if (!isFinishing && !isDestroyed) {
                val adsTimeout = try {
                    (RemoteConfigKeys.coldStartTimeout.second as Number).toLong()
                } catch (e: Exception) {
                    e.logException()
                    5000L
                }
                // The ad call goes through a weak reference and is skipped if that reference has
                // been cleared.
                val reference = WeakReference(this)
                splashJob = lifecycleScope.launch(Dispatchers.Main) {
                    reference.get()?.let {
                        it.optimizedAdsManager.showOpenAds(it, keyPref, adsTimeout)
                    }
                    // The same delay as the no-ad path is counted only after showOpenAds returns.
                    delay(nextActivityDelayTime)
                    startActivityOnUiThread(this@BaseLgSplashActivity)
                }
            }
        }
    }

    /** The splash banner shows while remote config turns it on (show_splash_banner). */
    fun shouldShowBannerSplash(): Boolean = try {
        RemoteConfigKeys.showSplashBanner.second
    } catch (e: Exception) {
        e.logException()
        false
    }

    override fun onDestroy() {
        // Cancelling here stops a pending delay from starting the next activity after destruction.
        splashJob?.cancel(null)
        splashJob = null

        super.onDestroy()
    }

    companion object {
        const val UNSET_FLAG2 = 0

        @JvmStatic
        fun startActivityOnUiThread(activity: BaseLgSplashActivity<*>) {
            // The intent is read on the calling thread. Starting it and finishing run on the UI
            // thread, so the splash leaves the back stack.
            val intent = activity.nextIntent
            activity.runOnUiThread {
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }
}
