/*
 * Runs one of many small suspending bodies chosen by an integer kind, so a single class can stand
 * in for event-bus posts, pointer-input loops, flow collections, channel producers, native ad
 * loading and billing retries. The constructor stores two captured values and the kind, and invoke
 * casts them, and the receiver, to whatever that kind expects. Some kinds build further instances
 * of this class; for example, kind 5 creates a kind-29 instance as the producer of a network flow.
 * Kind 15 uses reloadData, which keeps its retry budgets in the shared ReloadState counters, and
 * these persist across calls until the network is lost.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.util.Log
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentActivity
import co.solvaza.lgremote.R
import co.solvaza.lgremote.base.BaseDirectStore
import co.solvaza.lgremote.databinding.FragmentCastBinding
import co.solvaza.lgremote.databinding.FragmentIntroNativeOneBinding
import co.solvaza.lgremote.databinding.FragmentIntroNativeThreeBinding
import co.solvaza.lgremote.databinding.FragmentIntroNativeTwoBinding
import co.solvaza.lgremote.objects.streak.StreakStep
import co.solvaza.lgremote.views.cast.CastFragment
import co.solvaza.lgremote.views.onboard.nativeads.IntroNativeOneFragment
import co.solvaza.lgremote.views.onboard.nativeads.IntroNativeThreeFragment
import co.solvaza.lgremote.views.onboard.nativeads.IntroNativeTwoFragment
import co.solvaza.library.views.BaseApplication
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Suspending body shared by several call sites; [kind] selects which body runs,
 * [first] and [second] hold its captured values.
 */
class DispatchingCoroutine(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    /**
     * Leaves first null, for kinds whose body reads only second, such as the network-callback
     * producer built with kind 29 in the kind 5 branch.
     */
    constructor(second: Any?, kind: Int) : this(null, second, kind)

    /**
     * Fixes kind 6, the billing reconnect body, with the manager as first and the retry callback
     * as second.
     */
    constructor(manager: BillingClientManager, onRetry: () -> Unit) : this(manager, onRetry, 6)

    /**
     * The receiver's meaning depends on the kind: an input scope, a coroutine scope, a producer
     * scope, a flow collector, a task scope, or unused. A mismatched kind and argument fails with
     * a ClassCastException at the first cast.
     */
    override suspend fun invoke(receiver: Any?) {
        // Kinds 0 to 28 are matched explicitly; any other value, such as the 29 used in the kind 5
        // branch, falls to the else branch.
        when (kind) {
            0 -> (first as EventBus).post(second as BusMessage)
            1 -> (first as EventBus).post(second as BusSignal)
            2 -> (second as InputHandlerNode).handleInput(receiver as InputScope)
            3 -> {
                val callback = first as LoadCallback
                try {
                    // The loader runs on the IO dispatcher, and the result comes back to the
                    // caller's context. onLoaded sits inside the try, so an exception thrown by
                    // the callback itself is also routed to onError.
                    val result = withContext(Dispatchers.IO, LoadTask(second as Loader, null, 0))
                    callback.onLoaded(result as LoadResult)
                } catch (e: Exception) {
                    callback.onError(e)
                }
            }
            4 -> InputGestures.forEachGesture(receiver as InputScope, InputTask(second as InputNode, null))
            5 -> {
                val monitor = first as NetworkMonitor
                // The kind-29 instance registers a connectivity callback as the producer body, and
                // each status it sends is collected into the store through a ValueCollector tagged
                // 0.
                FlowOperators.wrapFlow(FlowOperators.fromProducer(DispatchingCoroutine(monitor, 29)))
                    .collect(ValueCollector(second as BaseDirectStore, 0))
            }
            6 -> {
                val manager = first as BillingClientManager
                // getAndIncrement returns the value before the increment, so the first call sees
                // 0. If retryDelay were 500, attempts 0, 1 and 2 would wait 500, 1000 and 2000 ms,
                // and once the count reaches maxRetries the body stops instead of waiting.
                val attempt = manager.retryCount.getAndIncrement()
                if (attempt >= manager.maxRetries) {
                    val holder = manager.state
                    // The same state object is changed in place and then published again, so
                    // observers of the holder see STOP_CONNECT; a null state is still published
                    // unchanged.
                    val current = holder.current() as BillingState?
                    if (current != null) {
                        current.connectionStatus = BillingStatus.STOP_CONNECT
                    }
                    holder.publish(holder.current())
                    return
                }
                // Exponential back-off before the next connection attempt
                val backoff = (Math.pow(2.0, attempt.toDouble()).toFloat() * manager.retryDelay).toLong()
                delay(backoff)
                (second as Function0<*>).invoke()
                // Logged after every retry attempt, once the callback has returned.
                ErrorLogger.log(RuntimeException("Billing failed to Connect, just ignore!"))
            }
            7 -> {
                val spec = second as TaskSpec
                // The block runs in a ChannelScope that shares the caller's coroutine context;
                // onComplete runs only if the block returns without throwing.
                val scope = ChannelScope(spec.channel as SignalChannel, (receiver as CoroutineScope).coroutineContext)
                (spec.block as DispatchingCoroutine).invoke(scope)
                (spec.onComplete as CompletionCallback).invoke()
            }
            8 -> {
                val node = first as ViewRequestNode
                // Nothing happens unless the node is attached. The ancestor search runs only when
                // the inner node is attached, and falls back to a DefaultScrollParent wrapping
                // this node when no ancestor matches the key.
                if (node.isAttached) {
                    var parent: ScrollParent? = null
                    if (node.node.isAttached) {
                        parent = (NodeTraversal.findAncestor(node, ViewRequestNode.TRAVERSAL_KEY) as ScrollParent?)
                            ?: DefaultScrollParent(node)
                    }
                    if (parent != null) {
                        parent.bringIntoView(NodeUtils.requireCoordinates(node), second as BoundsProvider)
                    }
                }
            }
            // Suspends for as long as the bus's event flow keeps emitting, passing each event to a
            // ValueCollector tagged 1.
            9 -> (first as EventBus).events.collect(ValueCollector(second, 1))
            10 -> {
                val fragment = first as CastFragment
                val ad = NativeAds.loadNativeAd(
                    fragment.optimizedAdsManager,
                    fragment.billingClientManager,
                    "native_others"
                ) as NativeAd?
                withContext(Dispatchers.Main, AdBindingTask(ad, second as FragmentCastBinding, fragment, null, 2))
            }
            11 -> (second as ChannelSource).runProducer(receiver as ProducerScope<Any?>)
            12 -> (second as FlowSource).collectTo(receiver as FlowCollector<Any?>)
            13 -> (first as Flow<Any?>).collect(second as FlowCollector<Any?>)
            14 -> {
                val controller = first as SlideController
                val animator = controller.animator
                // Animates by the negative of the current offset, so an offset of 120 gives
                // animateBy(-120) and the panel returns to zero. The shown flag is then cleared,
                // and the runnable runs last.
                animator.animateBy(0.0f - animator.offset)
                controller.expansion.shown.value = false
                (second as Runnable).run()
            }
            15 -> reloadData(receiver as FlowCollector<Any?>)
            16 -> {
                val producer = receiver as ProducerScope<Any?>
                val controller = second as StateController
                val listener = StateListener(controller, producer)
                val tracker = controller.tracker
                // The add, the size check and the state read happen under one lock, so only the
                // listener that makes the set size 1 starts tracking. A listener already in the
                // set gets neither a start nor a callback.
                synchronized(tracker.lock) {
                    if (tracker.listeners.add(listener)) {
                        // The first listener starts tracking with a fresh state
                        if (tracker.listeners.size == 1) {
                            tracker.currentState = tracker.readInitialState()
                            DebugLog.instance().log(
                                TrackerLog.TAG,
                                tracker.javaClass.simpleName + ": initial state = " + tracker.currentState
                            )
                            tracker.startTracking()
                        }
                        // Each newly added listener receives the current state at once, without
                        // waiting for the next change.
                        listener.onStateChanged(tracker.currentState)
                    }
                }
                // Suspends until the producer is closed or cancelled, then runs UnregisterAction
                // to remove this listener from the controller.
                producer.awaitClose(UnregisterAction(9, second, listener))
            }
            17 -> {
                if (first is StreakStep.RewardOpen) {
                    // Only a RewardOpen step arms the timeout. If this coroutine is cancelled
                    // during the 6000 ms delay, TimeoutEvent is never sent.
                    delay(6000L)
                    (second as Function1<Any?, Any?>).invoke(TimeoutEvent)
                }
            }
            18 -> (first as UpdateHolder).updates.push(second as UpdateEvent)
            19 -> ListTasks.runAll(second as List<*>, receiver as TaskScope)
            20 -> InputGestures.forEachGesture(receiver as InputScope, PointerTask(second as PointerNode, null))
            21 -> {
                val node = second as GestureNode
                val scope = receiver as InputScope
                val tracking = TrackingState()
                val nodeAction = NodeAction(3, node, tracking)
                val trackingAction = ContextAction(16, tracking, node)
                val primaryEvent = NodeEvent(node, 0)
                val secondaryEvent = NodeEvent(node, 1)
                val stateAction = StateAction(9, tracking, node)
                ScopeBuilder.runScoped(
                    GestureTask(node, scope, nodeAction, trackingAction, primaryEvent, secondaryEvent, stateAction, null)
                )
            }
            // Each upstream value goes to a ValueCollector tagged 4 that wraps this call's
            // receiver.
            22 -> (second as Flow<Any?>).collect(ValueCollector(receiver, 4))
            23 -> {
                val holder = first as NetworkStatusHolder
                val monitor = holder.monitor
                val activity = second as Activity
                // Builds a flow from a task that checks the activity against the monitor,
                // transforms it through the holder, and collects the results back into the holder.
                val task = ActivityCheckTask(monitor, activity, null, 4)
                val source = BlockFlow(task)
                FlowOperators.wrapFlow(TransformedFlow(source, holder, 3))
                    .collect(ValueCollector(holder, 5))
            }
            24 -> {
                val fragment = first as IntroNativeOneFragment
                val ad = NativeAds.loadNativeAd(
                    fragment.optimizedAdsManager,
                    fragment.billingClientManager,
                    "native_ob"
                ) as NativeAd?
                if (ad == null) {
                    // With no ad there is nothing to show or release. If the activity is gone or
                    // the fragment is detached, the loaded ad is destroyed rather than shown.
                    return
                } else if (!NativeAds.isActivityGone(second as FragmentActivity) && fragment.isAdded) {
                    try {
                        // The view is inflated without a parent and then added to frameAds after
                        // removeAllViews, so the frame holds only this ad. Any failure while
                        // inflating, binding or animating is logged, not rethrown.
                        val adView = fragment.layoutInflater.inflate(R.layout.item_native_ads_ob, null) as NativeAdView
                        NativeAds.bindAd(adView, ad)
                        val binding = fragment.binding as FragmentIntroNativeOneBinding?
                        if (binding != null) {
                            binding.frameAds.removeAllViews()
                            val animation = AnimationUtils.loadAnimation(binding.frameAds.context, R.anim.slide_up_fade_in)
                            binding.frameAds.addView(adView)
                            adView.startAnimation(animation)
                        } else {
                            // The view binding is already cleared, so the ad has nowhere to go and
                            // is released here.
                            ad.destroy()
                        }
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                    }
                } else {
                    ad.destroy()
                }
            }
            25 -> {
                val fragment = first as IntroNativeThreeFragment
                val ad = NativeAds.loadNativeAd(
                    fragment.optimizedAdsManager,
                    fragment.billingClientManager,
                    "native_ob"
                ) as NativeAd?
                if (ad == null) {
                    return
                } else if (!NativeAds.isActivityGone(second as FragmentActivity) && fragment.isAdded) {
                    try {
                        val adView = fragment.layoutInflater.inflate(R.layout.item_native_ads_ob, null) as NativeAdView
                        NativeAds.bindAd(adView, ad)
                        val binding = fragment.binding as FragmentIntroNativeThreeBinding?
                        if (binding != null) {
                            binding.frameAds.removeAllViews()
                            val animation = AnimationUtils.loadAnimation(binding.frameAds.context, R.anim.slide_up_fade_in)
                            binding.frameAds.addView(adView)
                            adView.startAnimation(animation)
                        }
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                    }
                } else {
                    ad.destroy()
                }
            }
            26 -> {
                val fragment = first as IntroNativeTwoFragment
                val ad = NativeAds.loadNativeAd(
                    fragment.optimizedAdsManager,
                    fragment.billingClientManager,
                    "native_ob"
                ) as NativeAd?
                if (ad == null) {
                    return
                } else if (!NativeAds.isActivityGone(second as FragmentActivity) && fragment.isAdded) {
                    try {
                        // A loading job that is still active is cancelled, and the fragment's
                        // cancel handler runs, before the ad view replaces the frame's contents.
                        val job = fragment.loadingJob
                        if (job != null && job.isActive) {
                            job.cancel(null)
                            IntroNativeTwoFragment.handleLoadingCancelled(fragment)
                        }
                        val adView = fragment.layoutInflater.inflate(R.layout.item_native_ads_ob, null) as NativeAdView
                        NativeAds.bindAd(adView, ad)
                        val binding = fragment.binding as FragmentIntroNativeTwoBinding?
                        if (binding != null) {
                            binding.frameAds.removeAllViews()
                            val animation = AnimationUtils.loadAnimation(binding.frameAds.context, R.anim.slide_up_fade_in)
                            binding.frameAds.addView(adView)
                            adView.startAnimation(animation)
                        }
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                    }
                } else {
                    ad.destroy()
                }
            }
            27 -> {
                val scope = first as ChannelScope
                // Waits on the channel before delivering second, so the value is handed over only
                // after await returns.
                scope.channel.await()
                scope.channel.deliver(second)
            }
            // Runs the application task on IO and emits its result; see fetchAndEmit.
            28 -> fetchAndEmit(receiver as FlowCollector<Any?>)
            else -> {
                val monitor = second as NetworkMonitor
                val manager = monitor.connectivityManager as ConnectivityManager
                val producer = receiver as ProducerScope<Any?>
                val callback = NetworkCallbackAdapter(producer, 1)
                // The callback reports later changes to the producer. Because no change may arrive
                // right away, the first status comes from activeNetworkInfo: connected or
                // connecting launches StatusTask tagged 0, and anything else, including null,
                // launches StatusTask tagged 1.
                manager.registerDefaultNetworkCallback(callback)
                val activeNetworkInfo = manager.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                    producer.launch(block = StatusTask(producer, null, 0))
                } else {
                    producer.launch(block = StatusTask(producer, null, 1))
                }
                // Keeps the producer open until the collector stops, then ReleaseAction
                // unregisters this callback from the monitor.
                producer.awaitClose(ReleaseAction(17, monitor, callback))
            }
        }
    }

    private suspend fun fetchAndEmit(collector: FlowCollector<Any?>) {
        // The work runs on the IO dispatcher, and the emit happens back on the collector's
        // context.
        val result =
            withContext(Dispatchers.IO, ApplicationTask(second as Application, null))

        collector.emit(result)
    }

    /**
     * Checks network, remote config and billing; throws to request a retry while
     * something is still missing, otherwise emits true.
     */
    private suspend fun reloadData(collector: FlowCollector<Any?>) {
        val app = second as BaseApplication
        Log.d("BaseApplication", "flowReloadData")
        val state = app.billingManager().state.current() as BillingState?
        val configState = RemoteConfigStatus.state.current() as ConfigLoadState?
        if (!ReloadState.isNetworkAvailable(app)) {
            ReloadState.networkLost.publish(true)
            ReloadState.purchaseSuccessRetries = 0
            ReloadState.purchaseRetries = 0
            ReloadState.connectRetries = 0
            ReloadState.productRetries = 0
            ReloadState.configRetries = 0
            throw NoNetworkException(null)
        }
        // Until remote config has loaded successfully, and while the config budget remains, a
        // fetch is started and a retry is requested. Each pass counts toward configRetries.
        if ((configState == ConfigLoadState.START || configState == ConfigLoadState.LOAD_FAIL
            || configState == ConfigLoadState.LOAD_DEFAULT) && ReloadState.configRetries < 2
        ) {
            // Starts a config fetch, passing ContextAction 14 with the app and the billing state
            // as its callback, before the throw asks for a retry.
            app.fetchConfig(null, ContextAction(14, app, state))
            ReloadState.configRetries++
            throw RetryException(null as Throwable?)
        }
        val loaded = ConfigLoadState.LOAD_SUCCESS
        // Once config has loaded and the network had been marked lost, the flag is cleared unless
        // an ads manager exists and reports ready.
        if (configState == loaded) {
            val networkLost = ReloadState.networkLost
            if (networkLost.current() == true) {
                val adsManager = app.adsManager()
                if (adsManager != null && (adsManager as OptimizedAdsManager).isReady()) {
                    app.adsManager()
                } else {
                    networkLost.publish(false)
                }
            }
            // A stopped or failed billing connection is reset and reconnected at most twice:
            // connectRetries goes 0 to 1 to 2, and a third pass skips this branch.
            if ((state?.connectionStatus == BillingStatus.STOP
                    || state?.connectionStatus == BillingStatus.CONNECT_FAIL) && ReloadState.connectRetries < 2
            ) {
                app.billingManager().reset()
                BillingClientManager.connect(app.billingManager(), "BASE64_PUBLIC_KEY_PLACEHOLDER")
                ReloadState.connectRetries++
                throw IOException()
            }
            // Product and purchase reloads are started without throwing; the checks below decide
            // whether the pass still asks for a retry.
            if ((state?.productStatus == BillingStatus.LOAD_PRODUCT_FAIL
                    || (app.billingManager().products.current() as Collection<*>?).isNullOrEmpty())
                && ReloadState.productRetries < 2
            ) {
                app.billingManager().loadProducts()
                ReloadState.productRetries++
            }
            if (state?.purchaseStatus == BillingStatus.LOAD_PURCHASE_FAIL && ReloadState.purchaseRetries < 2) {
                app.billingManager().loadPurchases()
                ReloadState.purchaseRetries++
            }
            if (state?.purchaseStatus == BillingStatus.LOAD_PURCHASE_SUCCESS && ReloadState.purchaseSuccessRetries < 2) {
                app.billingManager()
                if (1 == 0) {
                    val message = "BaseApplication " + ReloadState.purchaseSuccessRetries
                    println(message)
                    app.billingManager().loadPurchases()
                    ReloadState.purchaseSuccessRetries++
                }
            }
        }
        // This catches config states the first branch does not list, such as null, while the
        // config budget remains.
        if (configState != loaded && ReloadState.configRetries < 2) {
            throw IOException()
        }
        // Retries while no product ids or products exist and either the connect budget or the
        // product budget still has room.
        if ((app.billingManager().productIds.isEmpty()
                || (app.billingManager().products.current() as Collection<*>?).isNullOrEmpty())
            && (ReloadState.connectRetries < 2 || ReloadState.productRetries < 2)
        ) {
            throw IOException()
        }
        if (ReloadState.purchaseSuccessRetries < 2) {
            app.billingManager()
            if (1 == 0) {
                throw RetryException(null as Throwable?)
            }
        }
        // Purchases not yet loaded trigger a retry only while both the connect budget and the
        // purchase budget remain.
        if (state?.purchaseStatus != BillingStatus.LOAD_PURCHASE_SUCCESS
            && ReloadState.connectRetries < 2 && ReloadState.purchaseRetries < 2
        ) {
            throw IOException()
        }
        if (state?.productStatus != BillingStatus.LOAD_PRODUCT_SUCCESS
            && ReloadState.connectRetries < 2 && ReloadState.productRetries < 2
        ) {
            throw IOException()
        }
        // Reached once every check passes or its budget is spent. For example, with configRetries,
        // connectRetries, productRetries and purchaseRetries all at 2, no branch throws, and true
        // is emitted even if loading failed.
        collector.emit(true)
    }

}
