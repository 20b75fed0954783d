/*
 * Runs one of many background jobs, chosen by the integer given at construction. run() switches on
 * taskId and either calls a single library entry point or does the work inline. The inline cases
 * restore a saved session from shared preferences, and collect in-app and subscription purchases
 * through reflection-based billing calls for PurchaseEventLogger. Others load restrictive-event
 * rules and prediction models from cached or fetched settings, or set up suggested-event tracking.
 * Case 12 schedules a new instance with case 14 on an executor, and any taskId not listed falls to
 * the else branch.
 */
package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import com.inmobi.media.Fm
import com.inmobi.media.Lm
import com.inmobi.media.X3
import com.inmobi.media.Y5
import com.tiktok.appevents.TTAppEventLogger
import com.tiktok.appevents.TTCrashHandler
import com.vungle.ads.internal.AnalyticsClient
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject

/**
 * taskId is fixed at construction, so an instance runs the same case every time it is run.
 */
class BackgroundTask(val taskId: Int) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> {
                // Any exception while reading process state is swallowed, so case 0 fails without
                // a trace.
                try {
                    val activityManager = com.facebook.w.a().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    ProcessStateReader.read(activityManager)
                } catch (e: Exception) {
                }
            }

            1 -> {
                // A session is restored only when none is in memory, so an existing session is
                // never replaced by disk data.
                if (ActivityLifecycleState.currentSession == null) {
                    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(com.facebook.w.a())
                    val sessionStartTime = sharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0)
                    val sessionEndTime = sharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0)
                    val sessionId = sharedPreferences.getString("com.facebook.appevents.SessionInfo.sessionId", null)

                    var sessionInfoFromDisk: SessionInfo? = null

                    // Start time, end time and id must all be stored, with 0 and null as the
                    // defaults meaning absent; if any is missing, currentSession stays null.
                    if (sessionStartTime != 0L && sessionEndTime != 0L && sessionId != null) {
                        sessionInfoFromDisk = SessionInfo(sessionStartTime, sessionEndTime)
                        sessionInfoFromDisk.interruptionCount =
                            sharedPreferences.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0)
                        val linkPreferences = PreferenceManager.getDefaultSharedPreferences(com.facebook.w.a())
                        // The source-application info is rebuilt only when its package key exists;
                        // otherwise it is null, even if an openedByApplink value was saved.
                        val savedLinkInfo =
                            if (!linkPreferences.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                                null
                            } else {
                                val callingApplicationPackage = linkPreferences.getString(
                                    "com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage",
                                    null
                                )
                                val openedByApplink = linkPreferences.getBoolean(
                                    "com.facebook.appevents.SourceApplicationInfo.openedByApplink",
                                    false
                                )
                                SourceApplicationInfo(callingApplicationPackage, openedByApplink)
                            }
                        sessionInfoFromDisk.sourceApplicationInfo = savedLinkInfo
                        // lastUpdateTime is set to the current time rather than read from disk.
                        sessionInfoFromDisk.lastUpdateTime = System.currentTimeMillis()
                        // A stored id that is not a valid UUID string makes UUID.fromString throw,
                        // and this case does not catch it, so currentSession is not assigned.
                        sessionInfoFromDisk.sessionId = UUID.fromString(sessionId)
                    }

                    ActivityLifecycleState.currentSession = sessionInfoFromDisk
                }
            }

            2 -> AlarmManagerSchedulerBroadcastReceiver.a()

            3 -> AnalyticsClient.a()

            4 -> Fm.b()

            5 -> {
                val context = com.facebook.w.a()
                val subscriptionType = PurchaseEventLogger.billingService
                // Current in-app purchases are queried first; the history path below runs only
                // when that returns nothing.
                var purchases = BillingReflection.filterPurchases(
                    BillingReflection.queryPurchases(context, "inapp", subscriptionType)
                )
                if (purchases.isEmpty()) {
                    val billingService = PurchaseEventLogger.billingService
                    purchases = ArrayList()

                    if (billingService != null) {
                        // The history path needs both the billing interface class and its
                        // getPurchaseHistory method to resolve by reflection; otherwise purchases
                        // stays an empty list.
                        val iapActivityClass = BillingReflection.loadClass(context, "com.android.vending.billing.IInAppBillingService")
                        if (iapActivityClass != null &&
                            BillingReflection.findMethod(iapActivityClass, "getPurchaseHistory") != null
                        ) {
                            val purchaseHistories = ArrayList<String>()

                            if (BillingReflection.isBillingSupported(context, "inapp", billingService)) {
                                var continuationToken: String? = null
                                var purchaseCount = 0
                                var foundOldPurchase = false

                                // Collect purchases from the last 20 minutes page by page
                                do {
                                    // Arguments are a fixed 6, the package name, the item type,
                                    // the current continuation token (null for the first page) and
                                    // an empty extras Bundle.
                                    val purchaseHistoryRec = BillingReflection.invokeMethod(
                                        context,
                                        "com.android.vending.billing.IInAppBillingService",
                                        "getPurchaseHistory",
                                        billingService,
                                        arrayOf<Any?>(6, BillingReflection.packageName, "inapp", continuationToken, Bundle())
                                    )
                                    // nextToken stays null unless a page is read with response
                                    // code 0 and a record list, so any failed call ends the loop.
                                    var nextToken: String? = null
                                    if (purchaseHistoryRec != null) {
                                        // Current time in seconds; purchaseTime is divided by 1000
                                        // below so both sides use the same unit.
                                        val currTime = System.currentTimeMillis() / 1000
                                        val purchaseBundle = purchaseHistoryRec as Bundle
                                        if (purchaseBundle.getInt("RESPONSE_CODE") == 0) {
                                            val recordsList = purchaseBundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST")
                                            if (recordsList != null) {
                                                for (record in recordsList) {
                                                    try {
                                                        val purchaseTime = JSONObject(record).getLong("purchaseTime")
                                                        // Keeps records at most 1200 seconds old. For
                                                        // example, with currTime 10,000 and purchaseTime
                                                        // 8,900,000, the age is 10,000 − 8,900 = 1,100, so
                                                        // the record is kept. With purchaseTime 8,700,000
                                                        // the age is 1,300, which sets foundOldPurchase.
                                                        if (currTime - purchaseTime / 1000 <= 1200L) {
                                                            purchaseHistories.add(record)
                                                            purchaseCount++
                                                        } else {
                                                            foundOldPurchase = true
                                                            // break leaves only the record scan; the do-while
                                                            // then ends because foundOldPurchase is true, so
                                                            // records after the first old one are never read.
                                                            break
                                                        }
                                                    } catch (e: JSONException) {
                                                        // swallow the exception
                                                    }
                                                }
                                                // The token is read even after an early break, but
                                                // the loop condition still stops on
                                                // foundOldPurchase.
                                                nextToken = purchaseBundle.getString("INAPP_CONTINUATION_TOKEN")
                                            }
                                        }
                                    }
                                    // The loop ends once 30 or more records are collected, no next
                                    // page exists, or an old record was seen. The count is checked
                                    // only between pages, so one page can push it past 30.
                                    continuationToken = nextToken
                                } while (purchaseCount < 30 && continuationToken != null && !foundOldPurchase)
                            }
                            // If billing was reported unsupported, purchaseHistories is empty here
                            // and so is the result.
                            purchases = BillingReflection.filterPurchases(purchaseHistories)
                        }
                    }
                }
                // Logged with false; case 6 passes true only for its subs query.
                PurchaseEventLogger.logPurchases(context, purchases, false)
            }

            // Logs current in-app purchases, then current subscriptions, each from its own query;
            // billingService is read again before the second query.
            6 -> {
                val context = com.facebook.w.a()
                val subscriptionType = PurchaseEventLogger.billingService
                val oldSubs = BillingReflection.filterPurchases(BillingReflection.queryPurchases(context, "inapp", subscriptionType))
                PurchaseEventLogger.logPurchases(context, oldSubs, false)
                val newSubscriptionType = PurchaseEventLogger.billingService
                val newSubs = BillingReflection.filterPurchases(BillingReflection.queryPurchases(context, "subs", newSubscriptionType))
                PurchaseEventLogger.logPurchases(context, newSubs, true)
            }

            // Cases 7 and 8 make the same call.
            7 -> ManualtriggerInvoke()

            8 -> ManualtriggerInvoke()

            9 -> Lm.d()

            10 -> {
                val context = com.facebook.w.a()

                val sdkInfo = com.facebook.internal.q0.a(context)
                // Rules load only when no info is returned or tracking is not limited.
                if (sdkInfo == null || !sdkInfo.trackingLimited) {
                    val appSettings = com.facebook.internal.d0.f(com.facebook.w.b(), false)

                    if (appSettings != null) {
                        val appEvents = appSettings.m
                        if (appEvents != null) {
                            try {
                                // The rule set is cleared before the new JSON is parsed, and a
                                // JSONException from building or parsing it is swallowed.
                                RestrictiveRules.rules.clear()
                                RuleParser.parse(JSONObject(appEvents))
                            } catch (e: JSONException) {
                            }
                        }
                    }

                    // rulesLoaded becomes true even when settings or rule JSON were absent or bad,
                    // but not when tracking is limited.
                    Analytics.rulesLoaded = true
                }
            }

            11 -> {
                try {
                    val settings = com.facebook.w.a().getSharedPreferences("com.facebook.internal.MODEL_STORE", Context.MODE_PRIVATE)
                    val modelString = settings.getString("models", null)

                    // A missing or empty cache starts as an empty object, which forces a fetch
                    // below.
                    var modelJSON: JSONObject? = if (modelString == null || modelString.isEmpty()) {
                        JSONObject()
                    } else {
                        JSONObject(modelString)
                    }

                    val lastDownloadTime = settings.getLong("model_request_timestamp", 0)

                    // Refetches when com.facebook.internal.w.b returns false for ModelRequest, the
                    // cache is empty, no timestamp exists, or 259,200,000 ms (72 hours) have
                    // passed. For example, a fetch 80 hours ago gives 288,000,000 ≥ 259,200,000,
                    // so models are fetched again.
                    if (!com.facebook.internal.w.b(com.facebook.internal.t.ModelRequest) ||
                        modelJSON.length() == 0 ||
                        lastDownloadTime == 0L ||
                        System.currentTimeMillis() - lastDownloadTime >= 259200000L
                    ) {
                        modelJSON = ModelRegistry.fetchModels()
                        // A null fetch leaves the stored cache untouched and skips applyModels
                        // entirely.
                        if (modelJSON == null) {
                            return
                        }
                        settings.edit()
                            .putString("models", modelJSON.toString())
                            .putLong("model_request_timestamp", System.currentTimeMillis()).apply()
                    }

                    val keys = modelJSON.keys()
                    // Entries that parseModel rejects are skipped. A JSONException stops
                    // registration at that key, keeps the models registered so far, and
                    // applyModels still runs.
                    try {
                        while (keys.hasNext()) {
                            val key = keys.next()
                            val modelObject = modelJSON.getJSONObject(key)
                            val model = Effects.parseModel(modelObject) ?: continue
                            ModelRegistry.models[model.useCase] = model
                        }
                    } catch (je: JSONException) {

                    }

                    ModelRegistry.applyModels()
                } catch (e: Exception) {
                }
            }

            12 -> {
                // Only the scheduling holds the SuggestedEventRegistry class lock; case 14 later
                // runs on the executor without it.
                synchronized(SuggestedEventRegistry::class.java) {
                    val executor = com.facebook.w.d()
                    val task = BackgroundTask(14)

                    executor.execute(task)
                }
            }

            13 -> {
                Effects.integrityEnabled = true
                Effects.integritySampling =
                    com.facebook.internal.y.b("FBSDKFeatureIntegritySample", com.facebook.w.b(), false)
            }

            14 -> {
                // Once initialized is true, later case-14 runs return at once. It is set before
                // the work, so a failure below still counts as done.
                val current = SuggestedEventRegistry.initialized
                if (current.get()) {
                    return
                }

                current.set(true)

                try {
                    val appSettings = com.facebook.internal.d0.f(com.facebook.w.b(), false)

                    if (appSettings != null) {
                        val suggestedEvents = appSettings.n
                        if (suggestedEvents != null) {
                            SuggestedEventRegistry.populate(suggestedEvents)
                            // The model is looked up only if populate left production or eligible
                            // events.
                            if (!SuggestedEventRegistry.productionEvents.isEmpty() ||
                                !SuggestedEventRegistry.eligibleEvents.isEmpty()
                            ) {
                                val mtmlModel =
                                    ModelRegistry.models.get(PredictionTask.MTML_APP_EVENT_PREDICTION.toUseCase()) as ModelInfo?

                                val mtmlPredFile = if (mtmlModel == null) {
                                    null
                                } else {
                                    mtmlModel.file
                                }

                                // Without a model file no features are loaded and no activity is
                                // tracked.
                                if (mtmlPredFile != null) {
                                    FeatureLoader.load(mtmlPredFile)

                                    val activityRef = ActivityLifecycleState.currentActivity
                                    // The reference may be null or hold no activity; in either
                                    // case tracking is skipped.
                                    val activity = activityRef?.get() as Activity?

                                    if (activity != null) {
                                        SuggestedEventRegistry.trackActivity(activity)
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {

                }
            }

            // Cases 15 through 27 and the else branch each delegate to one call with no extra
            // logic here.
            15 -> TTAppEventLogger.d()

            16 -> TTCrashHandler.initCrashReporter()

            17 -> TTCrashHandler.persistToFile()

            18 -> X3.a()

            19 -> Y5.H()

            20 -> Y5.F()

            21 -> Y5.N()

            22 -> Y5.J()

            23 -> Y5.P()

            24 -> Y5.L()

            25 -> com.mbridge.msdk.config.component.common.util.d.d()

            26 -> com.inmobi.media.hj.c()

            27 -> com.applovin.impl.u7.c()

            else -> com.inmobi.media.qk.b()
        }
    }
}
