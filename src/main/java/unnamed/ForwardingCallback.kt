/*
 * Bridges one stored target object to many callback and functional interfaces, so a single
 * instance can be registered as a task continuation, success listener, event-listener factory,
 * database helper factory, activity-result handler or SDK listener. Each override casts target to
 * the type its caller expects and hands the arguments to a method on it or to a static helper that
 * takes it. A mismatched target fails with ClassCastException only when the callback fires, not at
 * construction. Interfaces reached by several callers branch on variant, and any value not listed
 * falls to the else branch. Nothing is shared between calls except the two constructor values.
 */
package unnamed

import android.content.Context
import android.net.Uri

import co.solvaza.lgremote.views.videolist.VideoListActivity

import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Task
import com.inmobi.media.V1
import com.mbridge.msdk.config.component.vc.VCCpt
import com.pubmatic.sdk.common.cache.POBCacheManager
import com.pubmatic.sdk.common.ctaoverlay.POBCTAOverlayData
import com.pubmatic.sdk.common.ctaoverlay.POBCTAOverlayHandler
import com.pubmatic.sdk.common.models.POBPublisherConfig
import com.pubmatic.sdk.common.network.POBNetworkResult
import com.pubmatic.sdk.nativead.renderer.POBMediaViewRendererHelper
import com.pubmatic.sdk.openwrap.core.interstitial.POBInterstitialRenderer
import com.pubmatic.sdk.video.player.POBVideoPlayerController
import com.pubmatic.sdk.webrendering.mraid.POBMraidRenderer

import java.util.concurrent.CountDownLatch

/**
 * Adapts a single target object to many callback interfaces; [variant] picks the
 * call for interfaces that are shared by several kinds of target.
 */
class ForwardingCallback(val target: Any, val variant: Int):
    com.google.android.gms.tasks.Continuation<Any?, Any?>,
    ObjectConsumer,
    com.google.android.gms.tasks.OnSuccessListener<Any?>,
    com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection<Any?>,
    okhttp3.EventListener.Factory,
    com.applovin.shadow.okhttp3.EventListener.Factory,
    com.mbridge.msdk.config.activity.backdispatcher.b,
    ActivityResultListener,
    androidx.webkit.WebViewCompat.WebViewStartUpCallback,
    DatabaseOpenHelperFactory,
    com.mbridge.msdk.config.component.info.provider.listener.a,
    ObjectFunction,
    com.pubmatic.sdk.common.cache.POBPublisherConfigLoader.PublisherConfigLoadCallback,
    com.pubmatic.sdk.common.utility.POBTimeoutHandler.POBTimeoutHandlerListener,
    com.pubmatic.sdk.common.network.POBNetworkHandler.POBNetworkResultListener,
    com.pubmatic.sdk.openwrap.core.POBLandingPageCallback,
    com.pubmatic.sdk.webrendering.mraid.POBMraidRenderer.POBCTAOverlayDataListener,
    com.pubmatic.sdk.video.player.POBMuteButton.MuteStateChangeListener,
    com.applovin.impl.sdk.d.b,
    com.applovin.mediation.adapter.MaxAdapter.OnCompletionListener
{
    override fun a() {
        VCCpt.i(target as VCCpt)
    }

    // A payload of any other type throws ClassCastException before push is reached.
    override fun accept(obj: Any?) {
        (target as UpdateSink).push(obj as UpdatePayload)
    }

    // Variant 18 casts target to AdLoadContext; every other value, including unexpected ones,
    // casts it to c3, and obj is cast to m5 on both paths.
    override fun apply(obj: Any?): Any? = when (variant) {
        18 -> com.applovin.impl.sdk.ad.b.A(target as AdLoadContext, obj as com.applovin.impl.m5)
        else -> com.applovin.impl.c3.t(target as com.applovin.impl.c3, obj as com.applovin.impl.m5)
    }

    // Builds a FrameworkDatabaseOpenHelper with both boolean flags set to true for the context
    // held as target, after checking the configuration.
    override fun create(config: OpenHelperConfiguration): DatabaseOpenHelper {
        val context = target as Context
        val name = config.name as String?
        val callback = config.callback as DatabaseOpenHelperCallback?
        if (callback == null) {
            // The callback is checked before the name, so a configuration missing both reports
            // only the callback error.
            throw IllegalArgumentException("Must set a callback to create the configuration.")
        }
        // An empty name is rejected the same way as a null one.
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        OpenHelperConfiguration(context, name, callback, true, true)
        return FrameworkDatabaseOpenHelper(context, name, callback, true, true)
    }

    // The shadowed and plain okhttp3 factories are separate overloads because their Call types are
    // unrelated; both pass the stored listener and the call to the matching Util helper.
    override fun create(call: com.applovin.shadow.okhttp3.Call): com.applovin.shadow.okhttp3.EventListener = com.applovin.shadow.okhttp3.internal.Util.a(target as com.applovin.shadow.okhttp3.EventListener, call)

    // Variants 5 and 6 call the store methods directly, 7 goes through Uploader, and any other
    // value goes through WorkInitializer; the chosen call's return value is handed back to the
    // critical-section runner.
    override fun execute(): Any? = when (variant) {
        5 -> (target as com.google.android.datatransport.runtime.scheduling.persistence.EventStore).cleanUp()
        6 -> (target as com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore).loadClientMetrics()
        7 -> com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader.c(target as com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader)
        else -> com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer.a(target as com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer)
    }

    // An empty selection leaves the view model untouched and starts nothing. Because of erasure,
    // the list's element type is not checked here, only when an element is used.
    override fun onActivityResult(it: Any?) {
        val activity = target as VideoListActivity
        val uris = it as List<Uri>
        if (!uris.isEmpty()) {
            val viewModel = activity.getViewModel()
            // The URIs are stored before the flow is built, so the load block started next can
            // read them.
            viewModel.selectedUris.uris = uris
            val loadBlock = SuspendBlock(viewModel, null, 12)
            val flow = BlockFlow(loadBlock)
            val action = SuspendAction(viewModel, null, 13)
            // The flow pairs load block 12 with action 13 under operator mode 2 and is collected
            // in the view model's scope.
            FlowLauncher.launchIn(FlowOperator(flow, action, 2), ViewModelScopes.scopeOf(viewModel))
        }
    }

    override fun onCTAOverlayDataReceived(data: POBCTAOverlayData) {
        // Variant 25 sends the overlay data to the interstitial renderer; any other value sends it
        // to the MRAID renderer.
        when (variant) {
            25 -> POBInterstitialRenderer.b(target as POBInterstitialRenderer, data)
            else -> POBMraidRenderer.c(target as POBMraidRenderer, data)
        }
    }

    // The status and the possibly null error message are forwarded unchanged.
    override fun onCompletion(status: com.applovin.mediation.adapter.MaxAdapter.InitializationStatus, errorMessage: String?) {
        com.applovin.impl.mediation.f.b(target as com.applovin.impl.x4, status, errorMessage)
    }

    override fun onLandingPageOpened(url: String?) {
        POBMediaViewRendererHelper.b(target as POBMediaViewRendererHelper, url)
    }

    override fun onMuteStateChange(muted: Boolean) {
        POBVideoPlayerController.a(target as POBVideoPlayerController, muted)
    }

    override fun onPublisherConfigLoaded(config: POBPublisherConfig?) {
        POBCacheManager.f(target as POBCacheManager, config)
    }

    override fun onResult(result: POBNetworkResult) {
        com.pubmatic.sdk.common.service.POBDeviceIpUpdaterService.b(target as com.pubmatic.sdk.common.service.POBDeviceIpUpdaterService, result)
    }

    override fun onSuccess(result: Any?) {
        // Variant 4 invokes the target directly and 11 passes it to the V1 helper; any other value
        // casts result to AppSetIdInfo, so a task with a different result type throws
        // ClassCastException there.
        when (variant) {
            4 -> (target as SuccessAction).invoke(result)
            11 -> V1.a(target as SuccessTarget, result)
            else -> com.vungle.ads.internal.platform.c.a(target as com.vungle.ads.internal.platform.c, result as AppSetIdInfo)
        }
    }

    override fun onTimeout() {
        POBCTAOverlayHandler.c(target as POBCTAOverlayHandler)
    }

    // Variants 0 and 1 choose between the two Transaction classes; any other value treats target
    // as a CountDownLatch.
    override fun then(task: Task<Any?>): Any? = when (variant) {
        0 -> com.google.firebase.firestore.core.Transaction.a(target as com.google.firebase.firestore.core.Transaction, task)
        1 -> com.google.firebase.firestore.Transaction.a(target as com.google.firebase.firestore.Transaction, task)
        else -> com.google.firebase.crashlytics.internal.common.Utils.b(target as CountDownLatch, task)
    }

    override fun a(data: com.applovin.impl.sdk.d.a) {
        com.applovin.impl.sdk.e.d(target as com.applovin.impl.sdk.e, data)
    }

    override fun create(call: okhttp3.Call): okhttp3.EventListener = okhttp3.internal.Util.a(target as okhttp3.EventListener, call)

    override fun onSuccess(result: androidx.webkit.WebViewStartUpResult) {
        val callback = target as androidx.webkit.WebViewCompat.WebViewStartUpCallback
        // Posting to a Handler on the main looper makes the wrapped task run on the main thread,
        // whichever thread delivered the start-up result.
        android.os.Handler(android.os.Looper.getMainLooper()).post(PostedTask(19, callback, result))
    }

    override fun a(map: Map<*, *>?) {
        com.mbridge.msdk.config.component.info.provider.a.a(target as com.mbridge.msdk.config.component.info.provider.a, map)
    }
}
