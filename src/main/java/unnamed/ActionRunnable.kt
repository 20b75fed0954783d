/*
 * Defers one of many unrelated callbacks, such as ad SDK events, Firestore client operations, HTTP
 * call results, URL request callbacks and media queue updates, so it can be posted to an executor
 * or handler as a plain Runnable. The constructor stores a receiver object, a numeric selector and
 * two untyped parameters. Nothing changes them afterwards. When run() executes, the selector picks
 * a branch, which casts the three objects to the types that branch expects and then calls a static
 * helper or runs a few lines inline.
 */
package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Trace
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.AppLovinError
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.google.common.collect.ImmutableList
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.LoadBundleTask
import com.google.firebase.firestore.bundle.BundleReader
import com.google.firebase.firestore.core.AsyncEventListener
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.core.Query
import com.google.firebase.firestore.model.mutation.Mutation
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.inmobi.media.Oj
import com.inmobi.media.Pm
import com.ironsource.B2
import com.ironsource.Da
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.vungle.ads.internal.AnalyticsClient
import com.vungle.ads.internal.protos.Sdk

import java.io.IOException
import java.net.URI
import java.util.concurrent.Semaphore
import java.util.concurrent.ThreadPoolExecutor

import kotlin.jvm.functions.Function1

import org.chromium.net.CronetException
import org.chromium.net.UrlResponseInfo

/**
 * Runs one of several deferred actions, chosen by [actionEnum], on [target] with up to two parameters.
 */
class ActionRunnable(target: Any?, actionEnum: Int, param1: Any?, param2: Any?) : Runnable {
    /**
     * Values 0 through 28 have their own branches. Every other value, including negatives, falls
     * through to the final else branch, which calls Pm.a.
     */
    val actionEnum: Int
    /**
     * Receiver for the chosen branch. Its expected type depends entirely on actionEnum, so a
     * caller must pair each selector with the matching target and parameter types.
     */
    val target: Any?
    val param1: Any?
    val param2: Any?

    override fun run() {
        // Every branch uses unchecked casts. A target or parameter of the wrong type is only
        // detected here, as a ClassCastException inside run(), not when the runnable is
        // constructed.
        when (actionEnum) {
            0 -> AnalyticsClient.b(
                target as Sdk.SDKError.Reason,
                param1 as String,
                param2 as com.vungle.ads.internal.util.s
            )

            // The arguments are passed out of order: param2 supplies the ad and param1 the
            // listener, unlike branch 2 where param1 comes first.
            1 -> AppLovinAdServiceImpl.f(
                target as AppLovinAdServiceImpl,
                param2 as AppLovinAd,
                param1 as AppLovinAdLoadListener
            )

            2 -> AppLovinAdServiceImpl.b(
                target as AppLovinAdServiceImpl,
                param1 as AppLovinError,
                param2 as AppLovinAdLoadListener
            )

            3 -> AsyncEventListener.a(
                target as AsyncEventListener<Any?>,
                param1,
                param2 as FirebaseFirestoreException
            )

            4 -> AsyncQueue.b(
                target as Runnable,
                param1 as Array<Throwable?>,
                param2 as Semaphore
            )

            5 -> B2.T(
                target as B2,
                param1 as View, param2 as FrameLayout.LayoutParams
            )

            // Tears down a banner. The view is removed from its container only while the container
            // is attached to a window. The ad view is destroyed in either case, and the poll
            // callback is then told false.
            6 -> {
                val adContainerView = target as ViewGroup
                val adView = param1 as AdView
                val onAdsPoll = param2 as Function1<Boolean, Any>
                if (adContainerView.isAttachedToWindow) {
                    adContainerView.removeView(adView)
                }
                adView.destroy()
                onAdsPoll.invoke(false)
            }

            7 -> ConfigGetParameterHandler.a(
                target as BiConsumer<String, ConfigContainer>, param1 as String,
                param2 as ConfigContainer
            )

            8 -> Da.f(
                target as LevelPlayAdInfo, param1 as LevelPlayAdError,
                param2 as Da
            )

            // Cancellation is checked at delivery time rather than when the response arrived. A
            // call cancelled in between gets onFailure with an IOException("Canceled") instead of
            // its response, so a response is never reported as a success after cancellation.
            9 -> {
                val call = (target as DelegatingCallback).call as ExecutorCall
                val callback = param1 as CallCallback
                val response = param2 as CallResponse
                if (call.delegate.isCanceled) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, response)
                }
            }

            // The throwable is passed on as given, and it may be null.
            10 -> (param1 as CallCallback).onFailure(
                (target as DelegatingCallback).call as ExecutorCall,
                param2 as Throwable?
            )

            // Passes the view and the Rect held in param2 to computeBoundsOnScreen. The cast of
            // target still requires a TransitionImpl even though only the static helper is called.
            11 -> {
                val owner = target as TransitionImpl
                val view = param1 as View
                val oldBounds = param2 as Rect
                TransitionImpl.computeBoundsOnScreen(oldBounds, view)
            }

            // The view transition on manager.a is ended first, and only then is info.a() invoked.
            12 -> {
                val manager = target as androidx.fragment.app.f
                val v = param1 as View
                val info: androidx.fragment.app.e = param2 as androidx.fragment.app.d
                manager.a.endViewTransition(v)
                info.a()
            }

            // Starts an asynchronous font metadata load on the supplied executor. Any failure,
            // including a missing font provider (null config), is reported through onFailed, and
            // the executor is shut down so it is not left running with no load to serve.
            13 -> {
                val queryPool = target as EmojiFontLoader
                val toast = param1 as LoaderCallback
                val handler = param2 as ThreadPoolExecutor
                try {
                    val config = EmojiConfigFactory.create(queryPool.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    // The executor is assigned while holding the loader's own lock, so the write
                    // is ordered with any other code that synchronizes on that lock.
                    synchronized((config.metadataLoader as FontMetadataLoader).lock) {
                        (config.metadataLoader as FontMetadataLoader).executor = handler
                    }
                    // The loader reports back through a wrapper that pairs the callback with the
                    // same executor.
                    config.metadataLoader.load(ExecutorLoaderCallback(toast, handler))
                } catch (`$ex`: Throwable) {
                    toast.onFailed(`$ex`)
                    handler.shutdown()
                }
            }

            // Hands the intent and its completion source to the service's static helper.
            14 -> EnhancedIntentService.a(
                target as EnhancedIntentService,
                param1 as Intent, param2 as TaskCompletionSource<Void>
            )

            // Write path: the mutation list and a completion source for its result.
            15 -> FirestoreClient.f(
                target as FirestoreClient,
                param1 as List<Mutation>, param2 as TaskCompletionSource<Void>
            )

            // param1 is a string key, and the completion source receives a Query.
            16 -> FirestoreClient.j(
                target as FirestoreClient,
                param1 as String, param2 as TaskCompletionSource<Query>
            )

            // Bundle loading: the reader supplies data and the task tracks progress.
            17 -> FirestoreClient.c(
                target as FirestoreClient,
                param1 as BundleReader, param2 as LoadBundleTask
            )

            // Delivers the loaded bitmap and its companion object straight to the task's listener.
            18 -> {
                val view = target as BitmapResultTask
                val bitmap = param1 as Bitmap
                val viewController = param2 as androidx.media3.common.b
                view.listener.onBitmapLoaded(bitmap, viewController)
            }

            // Passes a bitmap and the ImageView it is meant for to the ImageView helper.
            19 -> ImageViewUtils.e(
                target as com.applovin.impl.sdk.l, param1 as Bitmap,
                param2 as ImageView
            )

            // Runs an upload callback inside a trace section labelled with param1. An exception
            // from the runnable is turned into onUploadError wrapped in a CallbackFailureException
            // and is not rethrown.
            20 -> {
                val sink = target as UploadDataSinkBase
                val uploadDataProvider = param1 as String
                val runnable = param2 as CheckedRunnable
                TraceScope.beginSection("Cronet JavaUploadDataSinkBase#executeOnUploadExecutor $uploadDataProvider running callback")
                try {
                    val callback = (sink as RequestUploadDataSink).request
                    try {
                        runnable.run()
                    } catch (`$ex`: Throwable) {
                        callback.onUploadError(CallbackFailureException("Exception received from UploadDataProvider", `$ex`))
                    }
                } catch (`$ex`: Throwable) {
                    try {
                        Trace.endSection()
                    } catch (t: Throwable) {
                        `$ex`.addSuppressed(t)
                    }
                    throw `$ex`
                }
                Trace.endSection()
            }

            // Resolves the redirect against the current URL. A relative redirect such as "c" from
            // "/a/b" becomes "/a/c", while an absolute redirect replaces it outright. The resolved
            // URL is recorded as pending and appended to the chain before the state change.
            21 -> {
                val owner = target as FallbackUrlRequest
                val redirectUrl = param1 as String
                val callback = param2 as RedirectResponse
                val currentUrl: String =
                    URI.create(owner.currentUrl).resolve(redirectUrl).toString()
                owner.pendingRedirectUrl = currentUrl
                owner.urlChain.add(currentUrl)
                // Requests a transition from state 2 to state 3, carrying a task built with
                // selector 15 that holds the redirect callback.
                owner.transitionStates(2, 3, IndexedTask(15, owner, callback))
            }

            // The user callback's exception is caught and reported, so release() and the decrement
            // of the engine's active request count still run after a failing onFailed.
            22 -> {
                val sink = target as AsyncRequestCallback
                val info = param1 as UrlResponseInfo
                val error = param2 as CronetException
                val request = sink.request
                try {
                    sink.callback.onFailed(request, info, error)
                } catch (`$ex`: Exception) {
                    FallbackUrlRequest.reportCallbackException(request, "onFailed", `$ex`)
                }
                sink.release()
                request.engine.activeRequestCount.decrementAndGet()
            }

            // Forwards the MaxAdViewImpl and its two parameters to its static helper.
            23 -> MaxAdViewImpl.l(
                target as MaxAdViewImpl,
                param1 as com.applovin.impl.mediation.ads.a.a_2, param2 as com.applovin.impl.i
            )

            // The param1 object and the ad go to helper b.
            24 -> MaxFullscreenAdImpl.b.b(
                target as MaxFullscreenAdImpl.b, param1 as com.applovin.impl.g3,
                param2 as MaxAd
            )

            // An ad unit string and the error go to helper a.
            25 -> MaxFullscreenAdImpl.b.a(
                target as MaxFullscreenAdImpl.b, param1 as String,
                param2 as MaxError
            )

            // Rebuilds the period queue from the builder. With a non-empty list such as [p0, p1]
            // and defaultEdition p1, the playing period becomes p0 and the reading period p1.
            // defaultEdition must then be non-null or !! throws. An empty list leaves both
            // untouched.
            26 -> {
                val strategy = target as QueueUpdateTask
                val providedEditionsMap = param1 as ImmutableList.Builder<PeriodId>
                val defaultEdition = param2 as PeriodId?
                val editionProvider = strategy.collector
                val providedEditions: List<PeriodId> = providedEditionsMap.build()
                val tempViewModel: PeriodQueueTracker = editionProvider.queueTracker
                // The player must already be set here. It is later cast to PlayerImpl, so any
                // other player type fails.
                val cachedLastUpdated = editionProvider.player!!
                tempViewModel.queue = ImmutableList.copyOf(providedEditions)
                if (!providedEditions.isEmpty()) {
                    tempViewModel.playingPeriod = providedEditions[0]
                    tempViewModel.readingPeriod = defaultEdition!!
                }
                // The current player period is recomputed only when it is still unset. An existing
                // value is kept even though the queue was replaced.
                if (tempViewModel.currentPlayerPeriod == null) {
                    tempViewModel.currentPlayerPeriod = PeriodQueueTracker.findCurrentPlayerPeriod(
                        cachedLastUpdated,
                        tempViewModel.queue,
                        tempViewModel.playingPeriod,
                        tempViewModel.period
                    )
                }
                tempViewModel.updateTimelines((cachedLastUpdated as PlayerImpl).currentTimeline)
            }

            // The Pair's first element is an int and its second a period id. Both are forwarded
            // with the load info to the source list's event listener.
            27 -> {
                val handler = target as EventForwarder
                val configAndEdition = param1 as Pair<Int, PeriodId>
                val callback = param2 as MediaLoadInfo
                handler.sourceList.eventListener.onMediaLoadData(
                    configAndEdition.first,
                    configAndEdition.second,
                    callback
                )
            }

            // The format is read when the runnable executes, not when it was created, so it
            // reflects any change made in between. It must be non-null before the event is posted
            // to the queue.
            28 -> {
                val provider = target as FormatHolder
                val productDetailsResponseListener = param1 as EventQueue
                val productDetailsParams = param2 as FormatListener
                val products = provider.format
                Asserts.checkNotNull(products)
                productDetailsResponseListener.post(FormatEvent(productDetailsParams, products))
            }

            else -> Pm.a(
                target as Pm, param1 as Oj,
                param2 as Map<String?, String?>
            )
        }
    }

    /**
     * Copies the constructor arguments. All four fields are val, so one instance always runs the
     * same action on the same objects.
     */
    init {
        this.target = target
        this.actionEnum = actionEnum
        this.param1 = param1
        this.param2 = param2
    }
}
