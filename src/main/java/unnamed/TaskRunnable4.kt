/*
 * Runs one deferred action chosen by an integer type code, using three untyped values captured at
 * construction. Codes 0 through 28 each have a branch, and a fallback takes every other code,
 * which makes thirty branches. Most branches cast the three values to the target's parameter types
 * and pass them to one static method. Branches 1, 8, 12 and 23 and the fallback carry their own
 * logic: finishing a worker run, completing or retrying a session request, WebView start-up,
 * gathering signals into a parameter map, and completing a login.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings

import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpConfig

import com.applovin.sdk.AppLovinPostbackListener
import com.appsflyer.internal.AFa1uSDK
import com.appsflyer.internal.AFd1uSDK
import com.appsflyer.internal.AFi1aSDK
import com.appsflyer.internal.AFj1rSDK
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.ListenableFuture
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.Jq
import com.inmobi.media.Pm
import com.inmobi.media.Z3
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.ironsource.N9
import com.ironsource.R9
import com.ironsource.S1
import com.ironsource.T8
import com.ironsource.W2
import com.ironsource.Xc
import com.ironsource.Za
import com.tiktok.appevents.TTAppEventLogger
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ironsourceads.InitListener
import com.unity3d.ironsourceads.InitRequest
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener
import com.unity3d.mediation.rewarded.LevelPlayReward
import com.unity3d.services.core.properties.SdkProperties

import java.util.Objects
import java.util.concurrent.ExecutionException

import org.json.JSONObject

// Runs one of several deferred callbacks, selected by type.
class TaskRunnable internal constructor(
    private val first: Any?,
    private val type: Int,
    private val second: Any?,
    private val third: Any?
) :
    Runnable {
    /**
     * All casts happen here, not at construction, so a wrong value type only shows up as a
     * ClassCastException when run() executes.
     */
    override fun run() {
        when (this.type) {
            // Static-call branches cast to nullable types, so a null value is passed on as null,
            // while a non-null value of another type throws.
            0 -> Pm.a(
                first as com.inmobi.media.n1?, second as Pm?,
                third as InMobiAdRequestStatus?
            )

            1 -> {
                val processor: Processor = first as Processor
                val future: ListenableFuture<*> =
                    second as ListenableFuture<*>
                val workerWrapper: WorkerWrapper = third as WorkerWrapper
                // Starts as true, so an interrupted wait or a failed future still reports that a
                // reschedule is needed.
                var needsReschedule = true
                try {
                    // Blocks the running thread until the future completes.
                    needsReschedule = future.get() as Boolean
                } catch (ignored: InterruptedException) {
                } catch (ignored: ExecutionException) {
                }

                // The lookup, the removal, the log line and every listener callback run while
                // processor.lock is held.
                synchronized(processor.lock) {
                    val id =
                        WorkSpecs.generationalId(workerWrapper.workSpec)
                    val workSpecId =
                        id.workSpecId
                    // Removes the entry only if it is still this exact wrapper instance; a newer
                    // wrapper registered under the same id stays in place.
                    if (processor
                            .getWorkerWrapper(workSpecId) === workerWrapper
                    ) {
                        processor.removeWorkerWrapper(workSpecId)
                    }
                    Logger.get().debug(
                        Processor.TAG, Processor::class.java.simpleName + " " + workSpecId + " executed; reschedule = "
                            + needsReschedule
                    )
                    // Each listener gets the generational id and the reschedule flag, in list
                    // order.
                    for (listener in processor.executionListeners as ArrayList<ExecutionListener>) {
                        listener.onExecuted(id, needsReschedule)
                    }
                }
            }

            2 -> R9.b(
                first as com.ironsource.ue?,
                second as InitListener?,
                third as com.ironsource.ue?
            )

            3 -> R9.c(
                first as InitRequest?,
                second as Context?,
                third as InitListener?
            )

            4 -> com.ironsource.`S1$c`.b(
                first as S1?,
                second as String?,
                third as S1.d?
            )

            5 -> SdkProperties.a(
                first as IUnityAdsInitializationListener?,
                second as UnityAds.UnityAdsInitializationError?,
                third as String?
            )

            6 -> T8.d(
                first as T8?,
                second as String?,
                third as LevelPlayImpressionDataListener?
            )

            7 -> TTAppEventLogger.f(
                first as String?,
                second as JSONObject?,
                third as JSONObject?
            )

            8 -> {
                val handler: ResultHandler = first as ResultHandler
                val itemsBuilder: ImmutableList.Builder<Any> = second as ImmutableList.Builder<Any>
                val error: RequestError = third as RequestError
                val owner: ObjectRef = handler.owner
                // The items list is built before the error check, and the retry path below drops
                // it without adding it anywhere.
                val items: ImmutableList<Any> = itemsBuilder.build()
                val metadata: ObjectHolder = handler.metadata
                val title: String? = metadata.title as String?
                val body: String? = metadata.body as String?
                val session: Session = owner.value as Session
                val resultBuilder: ResultBuilder = session.resultBuilder
                // A retry needs both error code 7003 and a state from 1 to 6. With state 0, or any
                // other value, the error is delivered like any other result.
                if (error.code == 7003) {
                    val state: Int = session.state
                    // An active request failed with this code: reset and start it again.
                    if ((state == 5)
                        || (state == 6)
                        || (state == 1)
                        || (state == 2)
                        || (state == 3)
                        || (state == 4)
                    ) {
                        // Pending and active requests are cleared and the builder is reset before
                        // the restart, so the new attempt starts at status 6 and state 0 without
                        // the failed attempt's partial data.
                        session.pendingResult = null
                        session.activeRequest = null
                        resultBuilder.reset()
                        resultBuilder.status = 6
                        session.state = 0
                        // Restarts with the same context, tag and timeout; requireNonNull throws
                        // if config is null.
                        session.startRequest(
                            session.requestContext, RequestParams(
                                Objects.requireNonNull(session.config),
                                session.tag,
                                session.timeoutMs,
                                0,
                                null
                            ),
                            session.timeoutMs, 0L
                        )
                        // Returning here skips delivery, so listeners get no event for the failed
                        // attempt.
                        return
                    }
                }
                // Appends to the builder's existing items instead of replacing them.
                resultBuilder.items.addAll(items)
                // A null title or body leaves the builder's earlier value in place.
                if (title != null) {
                    resultBuilder.title = title
                }
                if (body != null) {
                    resultBuilder.body = body
                }
                resultBuilder.error = error
                // onRequestFinished runs before the result is built. The event, with code 17, the
                // result and the error, is then queued and flushed within this same run.
                session.onRequestFinished()
                val result: LoadResult = resultBuilder.build()
                val listeners: ListenerSet = session.listeners
                listeners.queueEvent(
                    -1, ListenerEvent(
                        session,
                        17,
                        result,
                        error
                    )
                )
                listeners.flushEvents()
                if (session.isReportingEnabled()) {
                    val statusHolder: Logger = Logger()
                    // readStatus fills statusHolder, and its logging level is used only when
                    // readStatus returns 2. For example, a return of 0 reports status -1.
                    val status = if (session.readStatus(statusHolder) == 2) statusHolder.loggingLevel else -1
                    session.reporter.report(status, error, result)
                }
                // Puts the session back to state 0 with no active request, the same values set
                // before a retry.
                session.state = 0
                session.activeRequest = null
            }

            9 -> UnityAds.a(
                first as IUnityAdsShowListener?,
                second as String?, third as Throwable?
            )

            10 -> UnityAds.c(
                first as IUnityAdsLoadListener?,
                second as String?, third as Throwable?
            )

            11 -> com.ironsource.`W2$a`.i(
                first as W2?, second as View?,
                third as View?
            )

            12 -> {
                val config: WebViewStartUpConfig =
                    first as WebViewStartUpConfig
                val callback: WebViewCompat.WebViewStartUpCallback =
                    second as WebViewCompat.WebViewStartUpCallback
                val context: Context = third as Context
                val uri: Uri = WebViewCompat.a
                // verify() runs first, ahead of both start-up paths.
                StartUpChecks.verify()
                // If the installed WebView supports the start-up feature, start-up is handed to it
                // with the callback wrapped; otherwise the callback is posted to the main thread.
                if (WebViewFeatures.STARTUP_FEATURE.isSupportedByWebView()) {
                    WebViewGlue.factory.startUpWebView(
                        config, CallbackWrapper(
                            callback, 14
                        )
                    )
                } else {
                    // The default user agent is read, using the application context, only when the
                    // config asks for UI-thread start-up tasks; the returned value is discarded.
                    if (config.shouldRunUiThreadStartUpTasks()) {
                        WebSettings.getDefaultUserAgent(context.applicationContext)
                    }
                    // On this path the callback always goes through the main looper's queue, so it
                    // never fires synchronously, even when run() is already on the main thread.
                    Handler(Looper.getMainLooper())
                        .post(
                            CallbackRunnable(
                                callback, 27
                            )
                        )
                }
            }

            13 -> Z3.a(
                first as Z3?, second as ViewGroup?,
                third as Jq?
            )

            14 -> Za.e(
                first as Xc?, second as LevelPlayReward?,
                third as String?
            )

            // Branch 15 passes the Activity first and the Za instance second, while branches 16
            // and 17 pass the Za instance first.
            15 -> Za.o(
                first as Activity?,
                second as Za?, third as String?
            )

            16 -> Za.g(
                first as Za?,
                second as LevelPlayReward?, third as LevelPlayAdInfo?
            )

            17 -> Za.h(
                first as Za?,
                second as LevelPlayAdError?, third as LevelPlayAdInfo?
            )

            // This is the only static-call branch that passes third uncast, as Any?.
            18 -> com.mbridge.msdk.config.dynamic.binddata.wrapper.a.c(
                first as com.mbridge.msdk.config.dynamic.binddata.wrapper.d?,
                second as String?, third
            )

            19 -> com.mbridge.msdk.config.manager.a.b(
                first as com.mbridge.msdk.config.manager.a?, second as Context?,
                third as String?
            )

            20 -> com.applovin.impl.adview.a.n(
                first as com.applovin.impl.adview.a?,
                second as String?, third as String?
            )

            21 -> com.applovin.impl.a1.b(
                first as com.applovin.impl.a1?,
                second as com.applovin.impl.w0?, third as Activity?
            )

            22 -> com.ironsource.a3.c(
                first as com.ironsource.a3?,
                second as N9?, third as com.ironsource.f8?
            )

            23 -> {
                val request: ads_mobile_sdk.a63 = first as ads_mobile_sdk.a63
                val params: HashMap<String, Any?> =
                    second as HashMap<String, Any?>
                val context: Context = third as Context
                // Every collector writes into one fresh map, so a later collector overwrites an
                // earlier one's value for the same key. The merged map then overwrites matching
                // keys in params.
                val signals: ads_mobile_sdk.ub3 = request.g
                val collected = HashMap<String, Any?>()
                for (collector in signals.a as Set<SignalCollector>) {
                    collector.collect(collected)
                }
                params.putAll(collected)
                // request.a receives params before the "f" and "ctx" entries are set. Those two
                // are written last and replace any collector values under the same keys.
                request.a(params)
                params["f"] = "q"
                params["ctx"] = context
            }

            24 -> com.inmobi.media.an.b(
                first as InMobiUnifiedIdInterface?,
                second as JSONObject?, third as Error?
            )

            25 -> com.applovin.impl.sdk.network.b.e(
                first as com.applovin.impl.sdk.network.b?,
                second as com.applovin.impl.sdk.network.d?, third as AppLovinPostbackListener?
            )

            26 -> AFa1uSDK.c(
                first as AFa1uSDK?,
                second as Context?, third as Intent?
            )

            27 -> AFd1uSDK.a(
                first as AFd1uSDK?,
                second as Throwable?, third as String?
            )

            28 -> AFj1rSDK.d(
                first as AFj1rSDK?,
                second as AFi1aSDK?, third as Runnable?
            )

            else -> {
                // Reached for any type not matched above, including negative codes; both casts are
                // non-null, so a null first or second value throws.
                val loginHandler: CustomTabLoginMethodHandler =
                    first as CustomTabLoginMethodHandler
                val request: LoginClient.Request =
                    second as LoginClient.Request
                val values: Bundle = third as Bundle
                // On success p gets the bundle and a null error. If i or p throws com.facebook.r,
                // p is called again with a null bundle and that exception, and any other exception
                // propagates out of run().
                try {
                    loginHandler.i(request, values)
                    loginHandler.p(request, values, null)
                } catch (error: com.facebook.r) {
                    loginHandler.p(request, null, error)
                }
            }
        }
    }
}
