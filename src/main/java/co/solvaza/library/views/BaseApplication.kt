package co.solvaza.library.views

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import co.solvaza.library.objects.MyPair
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import unnamed.AdsComponent
import unnamed.AppUpdateLambda
import unnamed.BillingClientManager
import unnamed.ConfigFetchCallback
import unnamed.DebugLogger
import unnamed.NotificationHelper
import unnamed.NotificationType
import unnamed.RemoteConfigCallback
import unnamed.RemoteConfigLoadStatus
import unnamed.RemoteConfigTracker
import unnamed.RemoteConfigUpdateListener

/**
 * The library's Application: at start it takes the app's ads plugin and fetches the remote config
 * for the app's key/default pairs, then hands the result to [remoteConfigFetched].
 */
abstract class BaseApplication : Application(), Configuration.Provider {

    /** WorkManager starts on first use with the defaults (no startup provider runs here). */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()


    /** The app's ads manager (MyApplication gives its injected AdsManager). */
    abstract fun createPlugin(): AdsComponent

    abstract val iapConfigJson: String

    abstract val storeConfigJson: String

    abstract val billingManager: BillingClientManager

    /** The remote config keys with their defaults; the fetch overwrites each value. */
    abstract val remoteConfigPairs: List<MyPair<*, *>>

    /** Called on the main thread when a fetch ended: values loaded, and values came from the fetch. */
    abstract fun remoteConfigFetched(remoteLoaded: Boolean, fromNetwork: Boolean)

    /** Play's in-app update manager and the listener that installs a downloaded update, made on first use. */
    private val appUpdateManagerLazy = lazy(AppUpdateLambda(this, 0))

    val appUpdateManager: AppUpdateManager get() = appUpdateManagerLazy.value as AppUpdateManager

    val appUpdateStateListenerLazy = lazy(AppUpdateLambda(this, 2))

    /** The user's VIP (premium) state as the billing manager knows it. */
    class VipStatus(private val vip: Boolean) {
        fun isVip(): Boolean = vip
    }

    open fun vipStatus(): VipStatus = VipStatus(billingManager.isPremium)

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Billing connects to Play once for the process; its purchases back every premium check.
        BillingClientManager.onCreate(billingManager, null)
        // The install listener completes a flexible update once Play has downloaded it.
        AppUpdateLambda(this, 3).invoke()
        fetchRemoteConfig()
    }

    /** Defaults first, then fetch and activate; with no server the defaults are applied. */
    fun fetchRemoteConfig() {
        RemoteConfigTracker.status.update(RemoteConfigLoadStatus.LOADING)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val pairs = remoteConfigPairs
        remoteConfig.setDefaultsAsync(pairs.associate { it.first.toString() to it.second as Any })
        val callback = RemoteConfigCallback(remoteConfig, pairs, ConfigFetchCallback { _, activated, success ->
            try {
                remoteConfigFetched(success, activated)
            } catch (e: Exception) {
                DebugLogger.logException(e)
            }
        }, true)
        remoteConfig.fetchAndActivate().addOnCompleteListener(callback)
        // Values the server changes later are activated and applied the same way.
        remoteConfig.addOnConfigUpdateListener(RemoteConfigUpdateListener(remoteConfig, listOf(callback)))
    }

    companion object {
        @JvmStatic
        lateinit var instance: BaseApplication

        /** Posts a notification of the given type through the app's NotificationHelper. */
        @JvmStatic
        fun pushNotification(context: Context, title: String, message: String, type: NotificationType) {
            NotificationHelper.instance?.notify(type.id, title, message)
                ?: DebugLogger.logWithTag("no notification helper: $title", "BaseApplication")
        }
    }
}
