/*
 * Wraps the AppsFlyer SDK for the app. The companion's init creates and starts a shared manager,
 * and afterwards logEvent and trackAdRevenue forward events only if the SDK start succeeded.
 * Conversion data, conversion errors and deep links from the SDK become ordered broadcasts limited
 * to the app's own package, and their receivers must change the result code for delivery to count.
 * A shared map of extra parameters, filled by addUserSegmentName, is merged into each event sent
 * by logEvent, offered to purchase auto-logging, and partly copied into ad revenue events.
 */
package com.velrilia.appsflyer

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.appsflyer.AFAdRevenueData
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.MediationNetwork
import com.appsflyer.api.PurchaseClient
import com.appsflyer.api.Store
import com.appsflyer.attribution.AppsFlyerRequestListener
import org.json.JSONObject
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

open class AppsFlyerEventManager(private val applicationContext: Context) {

    companion object {

        /**
         * Each call to the companion init replaces this with a fresh manager whose extra-parameter
         * map starts empty.
         */
        @Volatile
        var instance: AppsFlyerEventManager? = null
        /** Вызывается при `onError` в `logEvent` AppsFlyer. Передаёт имя события
         * и код ошибки AppsFlyer SDK. */
        @Volatile
        var onDispatch: ((String, Int) -> Unit)? = null
        /**
         * Calling it again builds a new manager and runs the SDK init again, so segment names set
         * on the previous instance are not carried over.
         */
        fun init(applicationContext: Context, keyAppsFlyer: String, isDebug: Boolean) {
            Log.i("VulcanEvent", "start init appsflyer")
            instance = AppsFlyerEventManager(applicationContext)
            instance?.init(keyAppsFlyer, isDebug)
        }

    }

    private var client: PurchaseClient? = null

    /**
     * A concurrent map lets addUserSegmentName write while SDK callbacks read it. On key clashes
     * its values override those passed to logEvent.
     */
    private val extraParam = ConcurrentHashMap<String, String>()

    /** AppsFlyer SDK считается запущенным только после успешного `init`+`start`.
     * До этого момента вызовы `logEvent` и `trackAdRevenue` пропускаются. */
    @Volatile private var isStarted: Boolean = false

    fun addUserSegmentName(paramValue: String) {
        extraParam["user_segment_name"] = paramValue
    }

    private val conversionListener = object : AppsFlyerConversionListener {
        override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
            // Null or empty conversion data sends no broadcast at all.
            if (conversionData.isNullOrEmpty()) return

            Log.d("VulcanEvent", "conversionData=$conversionData")

            // Null values become JSONObject.NULL and others their toString, so {campaign=null}
            // serializes as {"campaign":null} rather than dropping the key.
            val conversionDataMap = conversionData.mapValues { (_, value) ->
                value?.toString() ?: JSONObject.NULL
            }
            val conversionDataJson = JSONObject(conversionDataMap).toString()

            sendInternalBroadcast(
                action = AFConstant.CONVERSION_DATA_RESULT,
                value = conversionDataJson,
                tag = "conversionData"
            )
        }

        override fun onConversionDataFail(errorMessage: String?) {
            Log.e("VulcanEvent", "onConversionDataFail=$errorMessage")
            // This uses the same action as success but the error key, so receivers tell the cases
            // apart by which extra is present. A null message is sent as an empty string.
            sendInternalBroadcast(
                action = AFConstant.CONVERSION_DATA_RESULT,
                value = errorMessage ?: "",
                tag = "conversionDataError",
                paramKey = AFConstant.PARAM_ERROR
            )
        }

        override fun onAppOpenAttribution(attributionData: Map<String, String>?) {
            Log.d("VulcanEvent", "onAppOpenAttribution=$attributionData")
        }

        override fun onAttributionFailure(errorMessage: String?) {
            Log.e("VulcanEvent", "onAttributionFailure=$errorMessage")
        }
    }

    fun init(key: String, isDebug: Boolean) {
        try {
            with(AppsFlyerLib.getInstance()) {
                init(key, conversionListener, applicationContext)
                // With false, start does not wait for a customer user id; the id set below is
                // applied after start.
                waitForCustomerUserId(false)
                // The subscription is made before start, so the callback is in place when the SDK
                // begins. The result is forwarded as its toString text.
                subscribeForDeepLink {
                    Log.i("VulcanEvent", "subscribeForDeepLink = $it")
                    sendInternalBroadcast(
                        action = AFConstant.DEEP_LINK_RESULT,
                        value = it.toString(),
                        tag = "deepLink"
                    )
                }
                start(applicationContext)

                IMEIUtils.getDeviceIMEI(applicationContext)?.let { imei -> setCustomerUserId(imei) }

                setDebugLog(isDebug)
            }
            // This is reached only if every SDK call above returned without throwing. Any
            // exception leaves isStarted false and blocks later events.
            isStarted = true
            Log.i("VulcanEvent", "AF SDK started successfully")
        } catch (e: Exception) {
            isStarted = false
            Log.e("VulcanEvent", "AF SDK start failed — events will NOT be sent", e)
        }

        // запакуем отдельно: при сбое автологирование покупок отключается
        client = runCatching {
            // Both data-source lambdas return the same live map, so segment names added later
            // still appear in purchase events.
            PurchaseClient.Builder(applicationContext, Store.GOOGLE)
                .logSubscriptions(true)
                .autoLogInApps(true)
                .setSandbox(isDebug)
                .setSubscriptionPurchaseEventDataSource { extraParam }
                .setInAppPurchaseEventDataSource { extraParam }
                .build()
                .also { it.startObservingTransactions() }
        }.getOrElse { e ->
            Log.e("VulcanEvent", "PurchaseClient init failed, auto-logging disabled", e)
            null
        }
    }

    /**
     * Extra parameters are appended with +, so for a key present in both maps the extraParam value
     * wins: {a=1} with extra {a=2} sends a=2. The request is asynchronous, and only failures reach
     * onDispatch.
     */
    fun logEvent(eventType: String, eventParam: Map<String, String>) {
        if (!isStarted) {
            Log.e("VulcanEvent", "logEvent skipped — AF SDK not started: $eventType")
            return
        }
        Log.i("VulcanEvent", "logEvent $eventType")
        AppsFlyerLib.getInstance().logEvent(applicationContext, eventType, eventParam + extraParam, object : AppsFlyerRequestListener {
            override fun onError(errorCode: Int, errorDesc: String) {
                Log.e("VulcanEvent", "logEvent onError: $eventType code=$errorCode desc=$errorDesc")
                onDispatch?.invoke(eventType, errorCode)
            }

            override fun onSuccess() {
                Log.i("VulcanEvent", "logEvent onSuccess: $eventType")
            }
        })
    }

    /**
     * Halts SDK tracking and purchase observation. A null client, left by a failed build, is
     * skipped.
     */
    fun stop() {
        AppsFlyerLib.getInstance().stop(true, applicationContext)
        client?.stopObservingTransactions()
    }

    fun trackAdRevenue(revenue: Double, currencyCode: String, data: HashMap<String, String>) {
        if (!isStarted) {
            Log.e("VulcanEvent", "trackAdRevenue skipped — AF SDK not started")
            return
        }
        Log.i("VulcanEvent", "trackAdRevenue")
        // A missing key defaults to "Vulcan", while a present but empty value becomes
        // "empty_monetization" further down.
        val monetizationNetwork = data["monetizationNetwork"] ?: "Vulcan"
        val mediationNetwork = (data["mediationNetwork"] ?: "").uppercase(Locale.getDefault())
        // A missing or empty ad type is sent as "none".
        val adType = data["adType"].orEmpty().run { ifEmpty { "none" } }

        // The first matching prefix wins, ignoring case. TOPON_PTE is tested before TOPON because
        // "TOPON_PTE" also starts with "TOPON". For example, "max_sdk" maps to APPLOVIN_MAX, while
        // "" or an unknown name falls to CUSTOM_MEDIATION.
        val afMediationNetwork = when {
            mediationNetwork.startsWith("ADMOB", true) -> MediationNetwork.GOOGLE_ADMOB
            mediationNetwork.startsWith("MAX", true) -> MediationNetwork.APPLOVIN_MAX
            mediationNetwork.startsWith("IRONSOURCE", true) -> MediationNetwork.IRONSOURCE
            mediationNetwork.startsWith("APPODEAL", true) -> MediationNetwork.APPODEAL
            mediationNetwork.startsWith("ADMOST", true) -> MediationNetwork.ADMOST
            mediationNetwork.startsWith("TOPON_PTE", true) -> MediationNetwork.TOPON_PTE
            mediationNetwork.startsWith("TOPON", true) -> MediationNetwork.TOPON
            mediationNetwork.startsWith("TRADPLUS", true) -> MediationNetwork.TRADPLUS
            mediationNetwork.startsWith("YANDEX", true) -> MediationNetwork.YANDEX
            mediationNetwork.startsWith("CHARTBOOST", true) -> MediationNetwork.CHARTBOOST
            else -> MediationNetwork.CUSTOM_MEDIATION
        }

        val afAdRevenueData = AFAdRevenueData(
            monetizationNetwork = monetizationNetwork.ifEmpty { "empty_monetization" },
            mediationNetwork = afMediationNetwork,
            currencyIso4217Code = currencyCode,
            revenue = revenue,
        )

        Log.i("VulcanEvent", "monetizationNetwork = " + monetizationNetwork)

        val map = HashMap<String, Any>()
        map["ad_type"] = adType
        map["placement"] = "place"
        // Only one extra parameter is copied: the first key in the map's iteration order. With
        // just user_segment_name set, that is the one copied, and an empty value is sent as
        // "none".
        if (extraParam.keys.isNotEmpty()) {
            val key = extraParam.keys.first()
            map[key] = extraParam[key].orEmpty().run { ifEmpty { "none" } }
        }
        AppsFlyerLib.getInstance().logAdRevenue(afAdRevenueData, map)
    }

    /**
     * Forwards the push token to AppsFlyer. Unlike logEvent, it does not check isStarted.
     */
    fun updateUninstallToken(token: String) {
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
    }

    /**
     * Отправляет ordered-broadcast безопасно: любое исключение из `sendOrderedBroadcast`
     * передаётся в [onError], а не роняет поток. Если код результата остался
     * `RESULT_CANCELED`, вызывается [onError], иначе [onSuccess].
     */
    private fun sendBroadcastSafely(
        intent: Intent,
        onSuccess: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        runCatching {
            // The initial code is RESULT_CANCELED, so some receiver must set a different result
            // code for the final receiver to report success. If no receiver matches, onError
            // fires. With no handler given, the final receiver runs on the main thread.
            applicationContext.sendOrderedBroadcast(intent, null, object : BroadcastReceiver() {
                override fun onReceive(context: Context?, resultIntent: Intent?) {
                    if (resultCode == Activity.RESULT_CANCELED) {
                        onError?.invoke(IllegalStateException("No receiver for action=${intent.action}"))
                    } else {
                        onSuccess?.invoke()
                    }
                }
            }, null, Activity.RESULT_CANCELED, null, null)
        }.onFailure { error ->
            onError?.invoke(error)
        }
    }

    private fun sendInternalBroadcast(
        action: String,
        value: String,
        tag: String,
        paramKey: String = AFConstant.PARAM_VALUE
    ) {
        val intent = Intent(action).apply {
            // setPackage limits delivery to receivers inside this app's own package.
            setPackage(applicationContext.packageName)
            putExtra(paramKey, value)
        }
        sendBroadcastSafely(
            intent = intent,
            onSuccess = { Log.i("VulcanEvent", "$tag broadcast sent") },
            onError = { error -> Log.e("VulcanEvent", "$tag broadcast failed", error) }
        )
    }

}
