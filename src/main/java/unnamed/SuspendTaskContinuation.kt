/*
 * Runs one of several unrelated suspend tasks: rendering a Lottie frame into a fresh bitmap,
 * starting a composition runner, forwarding window layout updates, managing preload entries and
 * their ad queues, choosing a Cronet provider, writing offline pings, resetting the SDK, and
 * delivering an ad-loaded callback. Each constructor fixes a destination code and places its
 * captured arguments into five untyped slots. invoke switches on that code and casts the slots
 * back to the types that branch expects. Most branches follow the same pattern: read or change
 * shared state while holding that object's mutex, then suspend, notify or destroy only after the
 * lock is released.
 */
package unnamed

import ads_mobile_sdk.AdCache
import ads_mobile_sdk.AdLoadContext
import ads_mobile_sdk.AttributeRecorder
import ads_mobile_sdk.CronetFactory
import ads_mobile_sdk.CuiName
import ads_mobile_sdk.EntryStatus
import ads_mobile_sdk.ErrorReporterImpl
import ads_mobile_sdk.FailureRecorder
import ads_mobile_sdk.FlagStore
import ads_mobile_sdk.IconPayloadSender
import ads_mobile_sdk.IconUploader
import ads_mobile_sdk.InitializationStatus
import ads_mobile_sdk.LatencyRecorder
import ads_mobile_sdk.LoadedAd
import ads_mobile_sdk.MessageSender
import ads_mobile_sdk.OfflinePingDatabase
import ads_mobile_sdk.OverlayConfig
import ads_mobile_sdk.OverlayPresenter
import ads_mobile_sdk.PendingRegistry
import ads_mobile_sdk.PingRecorder
import ads_mobile_sdk.PreloadEntry
import ads_mobile_sdk.PreloadFormat
import ads_mobile_sdk.PreloadManager
import ads_mobile_sdk.PricingType
import ads_mobile_sdk.ProviderExclusion
import ads_mobile_sdk.RankedAd
import ads_mobile_sdk.RankedAdQueue
import ads_mobile_sdk.Releasable
import ads_mobile_sdk.SdkCancellationException
import ads_mobile_sdk.SdkContext
import ads_mobile_sdk.SdkErrorException
import ads_mobile_sdk.SdkException
import ads_mobile_sdk.SdkLifecycle
import ads_mobile_sdk.SdkLog
import ads_mobile_sdk.SdkScope
import ads_mobile_sdk.TraceContext
import ads_mobile_sdk.TraceFactory
import ads_mobile_sdk.TraceSinks
import ads_mobile_sdk.UnexpectedSdkException
import ads_mobile_sdk.UserAgentStore
import ads_mobile_sdk.UserAgentUpdate
import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Base64
import android.view.ViewGroup
import android.view.Window
import com.dotlottie.dlplayer.DotLottiePlayer
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest
import com.google.android.libraries.ads.mobile.sdk.common.PreloadCallback
import com.google.android.libraries.ads.mobile.sdk.common.PreloadConfiguration
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest
import com.google.android.libraries.ads.mobile.sdk.swipeableinterstitial.SwipeableInterstitialAdRequest
import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
import java.io.Serializable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import org.chromium.net.CronetProvider
import org.chromium.net.impl.HttpEngineNativeProvider

/**
 * Suspend bodies of several SDK and UI tasks; [destination] selects which one runs
 * and how the captured values are read.
 */
class SuspendTaskContinuation private constructor(
    private val destination: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?
) : suspend (Any?) -> Any? {

    /**
     * Keeps only one captured value, in the fifth slot; the four other slots stay null, so only
     * branches that read nothing but fifth and scope can use this form.
     */
    constructor(captured: Any?, destination: Int) :
        this(destination, null, null, null, null, captured)

    /**
     * Fills the third, fourth and fifth slots in that order, leaving first and second null.
     */
    constructor(target: Any?, serializable: Serializable?, extra: Any?, destination: Int) :
        this(destination, null, null, target, serializable, extra)

    /**
     * Fills fourth and fifth only, the layout used by the mutex-guarded branches that read a
     * target object from fourth and its argument from fifth.
     */
    constructor(target: Any?, extra: Any?, destination: Int) :
        this(destination, null, null, null, target, extra)

    /**
     * Fills slots two to five and leaves first null.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, fifth: Any?, destination: Int) :
        this(destination, null, second, third, fourth, fifth)

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, destination: Int) :
        this(destination, first, second, third, fourth, fifth)

    /**
     * Fixes the destination to 10, the offline-ping branch, so the database lands in fourth and
     * the block in fifth where that branch reads them.
     */
    constructor(database: OfflinePingDatabase, block: suspend (SQLiteDatabase) -> Unit) :
        this(10, null, null, null, database, block)

    /**
     * Fixes the destination to 19, which no when case names, so invoke takes its else branch and
     * calls onAdLoaded. The listener goes into first and its name into second for logging.
     */
    constructor(
        listenerName: String,
        listener: Any?,
        adLoadContext: AdLoadContext,
        ad: LoadedAd,
        info: ResponseInfo
    ) : this(19, listener, listenerName, adLoadContext, ad, info)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?): Any? {
        // Each branch casts its slots without checking, so building an instance with arguments
        // that do not match its destination fails here with a ClassCastException, not in the
        // constructor.
        return when (destination) {
            0 -> {
                val key = fourth as StateKey
                val source = third as StateSource
                val state = second as CoordinatedState
                val channel = scope as ProducerChannel
                // The state gets its initial value before collection starts, so readers see a
                // value even before the first emission is forwarded.
                state.current = StateSource.initialValue(source, key)
                val forwarder = ProducerForwarder(source, 2, fifth as JobHandle, channel)
                val updater = StateUpdater(source, 2, state, key)
                state.collect(forwarder, updater)
                Unit
            }
            1 -> {
                val player = fifth as DotLottiePlayer
                val renderer = fourth as LottieRenderer
                val mutex = renderer.renderMutex
                // The mutex covers both the bitmap swap and the native target change, so a
                // concurrent render never sees a renderer bitmap that differs from the player's
                // current target.
                mutex.lock()
                try {
                    val previous = renderer.bitmap
                    val bitmap = Bitmap.createBitmap(renderer.width, renderer.height, Bitmap.Config.ARGB_8888)
                    val nativeLockBitmapPixels =
                        com.lottiefiles.dotlottie.core.jni.DotLottiePlayer.nativeLockBitmapPixels(bitmap)
                    // A zero pointer means the pixels could not be locked; the new bitmap is then
                    // dropped, and the renderer keeps its previous bitmap and target.
                    if (nativeLockBitmapPixels != 0L) {
                        player.setSwTarget(
                            nativeLockBitmapPixels.toULong(),
                            renderer.width.toUInt(),
                            renderer.height.toUInt()
                        )
                        renderer.bitmap = bitmap
                        if (previous != null) {
                            // The old bitmap's pixels stay locked until the player has a new
                            // target. They are unlocked only after the switch so the native side
                            // never writes into unlocked memory.
                            com.lottiefiles.dotlottie.core.jni.DotLottiePlayer.nativeUnlockBitmapPixels(previous)
                            if (Build.VERSION.SDK_INT < 26) {
                                previous.recycle()
                            }
                        }
                    }
                } finally {
                    mutex.unlock(null)
                }
                // A paused player does not redraw by itself, so one frame is rendered into the new
                // bitmap here, outside the lock.
                if (!player.isPlaying()) {
                    renderer.render(true)
                }
                Unit
            }
            2 -> {
                val job = JobLookup.jobOf((scope as TaskScope).coroutineContext)
                val runner = third as CompositionRunner
                // The three checks run in a fixed order under stateLock: an earlier close cause is
                // rethrown first, then a shut-down state is rejected, then a second concurrent run
                // is rejected. Only after all three pass is this job recorded and the derived
                // state recomputed.
                synchronized(runner.stateLock) {
                    val closeCause = runner.closeCause
                    if (closeCause != null) {
                        throw closeCause
                    }
                    if ((runner.stateFlow.value as RunnerState) <= RunnerState.ShuttingDown) {
                        throw IllegalStateException("Recomposer shut down")
                    }
                    if (runner.runnerJob != null) {
                        throw IllegalStateException("Recomposer already running")
                    }
                    runner.runnerJob = job
                    runner.deriveStateLocked()
                }
                val observer = RunnerCallback(third as CompositionRunner, 11)
                // The global snapshot is advanced before the apply observer is registered; the
                // observer list is swapped for a new list under the global lock, not changed in
                // place.
                SnapshotGlobals.advanceGlobalSnapshot(SnapshotGlobals.emptyObserver)
                synchronized(SnapshotGlobals.lock) {
                    SnapshotGlobals.applyObservers = SnapshotGlobals.applyObservers + observer
                }
                val handle = ObserverHandle(observer, 27)
                val info = (third as CompositionRunner).info
                // Appends this runner to the shared ordered set with a compare-and-set retry loop.
                while (true) {
                    val running = CompositionRunner.runningRunners
                    val current = running.value
                    var updated = current as OrderedSetImpl
                    val end = ChainEnd.marker
                    val links = updated.links
                    // If info is already present, updated stays the same object as current, and
                    // the check below exits without a compare-and-set.
                    if (!links.containsKey(info)) {
                        if (updated.isEmpty()) {
                            // For an empty set, info becomes both first and last, with both links
                            // pointing at the end marker.
                            updated = OrderedSetImpl(info, info, links.put(info, Links(end, end)))
                        } else {
                            val last = updated.last
                            val lastLinks = links.get(last)!! as Links
                            // For a non-empty set, the old last element's next link now points at
                            // info, and info's previous link points at that element. Example: a
                            // set [A] gets B as B.previous = A, A.next = B, and last = B.
                            updated = OrderedSetImpl(
                                updated.first,
                                info,
                                links.put(last, Links(lastLinks.previous, info)).put(info, Links(last, end))
                            )
                        }
                    }
                    // A failed compare-and-set means another thread changed the set in between, so
                    // the loop rebuilds from the new value.
                    if (current === updated || running.compareAndSet(current, updated)) {
                        break
                    }
                }
                try {
                    // The compositions are read under the lock, but invalidated outside it, before
                    // the runner block starts, so each one is recomposed once on this run.
                    val compositions = synchronized(runner.stateLock) {
                        runner.knownCompositions()
                    }
                    for (i in 0 until compositions.size) {
                        (compositions[i] as TrackedComposition).invalidateAll()
                    }
                    ScopeBuilder.coroutineScope(RunnerBlock(fourth as RunnerAction, fifth as FrameClock, null, 16))
                } finally {
                    // Cleanup runs in reverse order of setup: the observer is disposed, the job is
                    // cleared, and the runner leaves the running set. This happens on normal exit,
                    // failure or cancellation alike.
                    handle.dispose()
                    synchronized(runner.stateLock) {
                        // runnerJob is cleared only if it still holds this job, so a different job
                        // recorded in the meantime is kept.
                        if (runner.runnerJob === job) {
                            runner.runnerJob = null
                        }
                        runner.deriveStateLocked()
                    }
                    RunnerRegistry.removeRunning(runner.info)
                }
                Unit
            }
            3 -> {
                val taskScope = scope as TaskScope
                val runner = second as ExclusiveRunner
                val task = ScopedUpdateTask(taskScope, third as InputKey, fourth as ValueTarget, fifth as UpdateHandler, null)
                // All of the work is handed to ExclusiveRunners.run with a task built from the
                // current scope and the three captured values; this branch adds no logic of its
                // own.
                ExclusiveRunners.run(runner, task)
                Unit
            }
            4 -> {
                val tracker = (fourth as WindowInfoSource).tracker as WindowLayoutTracker
                val collector = scope as FlowSink
                // The channel drops its oldest element when full. The listener callback therefore
                // never blocks the executor, and a slow collector loses older layout updates
                // instead.
                val channel = ChannelFactory.create(10, 4, OverflowPolicy.DROP_OLDEST)
                val forwarder = ChannelForwarder(channel, 0)
                tracker.addListener(fifth as Activity, DirectExecutor(2), forwarder)
                try {
                    val iterator = ChannelIteratorImpl(channel)
                    while (iterator.hasNext()) {
                        collector.emit(iterator.next())
                    }
                } finally {
                    // The listener is removed in finally, so cancelling the collecting coroutine
                    // also unregisters it from the tracker.
                    tracker.removeListener(forwarder)
                }
                Unit
            }
            5 -> {
                val manager = fourth as PreloadManager
                val mutex = manager.mutex
                val format = fifth as PreloadFormat
                mutex.lock()
                // The map's values are copied and the map is cleared under the lock; the entries
                // are destroyed after the lock is released. If there is no map, nothing is
                // destroyed, but afterEntriesCleared still runs.
                val entries = try {
                    val map = manager.entriesFor(format)
                    val values = map?.values?.toList() ?: emptyList()
                    map?.clear()
                    values
                } finally {
                    mutex.unlock(null)
                }
                for (entry in entries) {
                    entry.destroy()
                }
                manager.afterEntriesCleared()
                Unit
            }
            6 -> {
                val entry = fifth as PreloadEntry
                val mutex = entry.mutex
                mutex.lock()
                // Only the delay value is read under the lock; the mutex is not held while the
                // coroutine sleeps, so other work on this entry can go on in the meantime.
                val refreshDelay = try {
                    entry.refreshDelay
                } finally {
                    mutex.unlock(null)
                }
                Delays.delay(refreshDelay)
                var count = 0
                var active = false
                mutex.lock()
                try {
                    // The expiry task is cancelled, and the ad count and active flag are read, in
                    // one locked section, so the notification below works from a consistent
                    // snapshot.
                    entry.expiryTask.cancel()
                    count = entry.loadedAds.size
                    active = entry.status == EntryStatus.ACTIVE
                } finally {
                    mutex.unlock(null)
                }
                // Listeners are notified outside the lock, so a callback that locks this entry
                // again does not deadlock.
                entry.notifyAvailability(count, active)
                Unit
            }
            7 -> {
                val registry = fourth as PendingRegistry
                val mutex = registry.mutex
                val key = fifth as Pair<*, *>
                mutex.lock()
                try {
                    // The branch's result is whatever remove returns for the key, read while the
                    // registry mutex is held.
                    registry.pending.remove(key)
                } finally {
                    mutex.unlock(null)
                }
            }
            8 -> {
                val factory = third as CronetFactory
                val allProviders = CronetProvider.getAllProviders(factory.context)!!
                val providers = allProviders
                    .filter { it.isEnabled && it.name != "Fallback-Cronet-Provider" }
                    .toMutableList()
                // If the platform HttpEngine provider is missing from the list, it is added only
                // when HttpEngineNativeProvider.a() returns true; any error while creating it is
                // ignored and the list stays as it was.
                if (providers.none { it.name == "HttpEngine-Native-Provider" }) {
                    try {
                        val provider = HttpEngineNativeProvider(factory.context)
                        if (HttpEngineNativeProvider.a()) {
                            providers.add(provider)
                        }
                    } catch (e: Throwable) {
                        // The platform HttpEngine provider is optional.
                    }
                }
                if (factory.excludeProviders.value as Boolean) {
                    providers.removeAll(ProviderExclusion.matcher)
                }
                val flags = factory.flags
                // With no flag store, configuredName is null and selection uses the default order
                // below, just as it does for a blank flag value.
                val configuredName = if (flags != null) {
                    flags.get("gads:cronet_provider", "", FlagStore.STRING) as String
                } else {
                    null
                }
                // A non-blank configured name must match exactly; if no enabled provider has that
                // name, the result is null and the exception below is thrown without trying the
                // defaults. Otherwise the order is HttpEngine, then the Play Services provider,
                // then the first remaining one.
                val provider = if (configuredName != null && !configuredName.isBlank()) {
                    providers.firstOrNull { it.name == configuredName }
                } else {
                    providers.firstOrNull { it.name == "HttpEngine-Native-Provider" }
                        ?: providers.firstOrNull { it.name == "Google-Play-Services-Cronet-Provider" }
                        ?: providers.firstOrNull()
                }
                if (provider == null) {
                    throw IllegalStateException("No native Cronet provider found.")
                }
                val builder = provider.createBuilder()
                val engineReference = fourth as AtomicReference<Any?>
                val configured = CronetFactory.applyOptions(factory, builder!!, fifth as Long?)
                // The built engine is published through the shared reference passed in by the
                // caller; the fifth slot, a nullable Long, is handed unchanged to applyOptions.
                engineReference.set(configured.build())
                // The chosen provider name is recorded only when a trace is active.
                val details = TraceContext.getInstance().activeTrace?.details()
                if (details != null) {
                    details.cronetProvider = provider.name
                }
                Unit
            }
            9 -> {
                val newUserAgent = fifth as String
                val store = fourth as UserAgentStore
                (store.preferences.storeProvider.get() as PreferenceStoreImpl)
                    .update(UserAgentUpdate(newUserAgent, null, 1))
                val mutex = store.mutex
                mutex.lock()
                try {
                    store.applyUserAgent(newUserAgent)
                } finally {
                    mutex.unlock(null)
                }
                Unit
            }
            10 -> {
                val database = fourth as OfflinePingDatabase
                val mutex = database.mutex
                val block = fifth as suspend (SQLiteDatabase) -> Any?
                mutex.lock()
                try {
                    // Any Exception from opening the writable database or from the block is logged
                    // and swallowed, so callers always get Unit. The mutex is still released by
                    // the outer finally.
                    try {
                        val writableDatabase = database.writableDatabase
                        block(writableDatabase)
                    } catch (e: Exception) {
                        SdkLog.warn("Error interacting with offline buffered ping database: " + e.message, null)
                    }
                    Unit
                } finally {
                    mutex.unlock(null)
                }
            }
            11 -> {
                val queue = fourth as RankedAdQueue
                val mutex = queue.mutex
                var candidate = fifth as RankedAd
                mutex.lock()
                try {
                    // eCPM ads stay ordered by price, highest first; equal prices keep the smaller timestamp first.
                    if (candidate.response.pricing.type() == PricingType.ECPM) {
                        // Each higher-priced item that must move is swapped with the candidate,
                        // and the displaced item is carried forward. Example: queue prices [5, 3],
                        // candidate 4 → 5 is kept, 3 is swapped out for 4, and 3 is appended,
                        // giving [5, 4, 3].
                        val iterator = queue.items.listIterator()
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            // Non-eCPM items are never moved; a non-eCPM candidate skips the loop
                            // and is simply appended at the end.
                            if (item.response.pricing.type() != PricingType.ECPM) {
                                continue
                            }
                            val price = item.response.pricing.value()
                            val candidatePrice = candidate.response.pricing.value()
                            if (!(price < candidatePrice) &&
                                (price != candidatePrice || item.timestamp.compareTo(candidate.timestamp) <= 0)
                            ) {
                                continue
                            }
                            iterator.set(candidate)
                            candidate = item
                        }
                    }
                    queue.items.add(candidate)
                    // The branch always returns true once the candidate, or the last item it
                    // displaced, has been appended.
                    true
                } finally {
                    mutex.unlock(null)
                }
            }
            12 -> {
                val lifecycle = fifth as SdkLifecycle
                val traceFactory = lifecycle.traceFactory
                val cuiName = CuiName.CUI_NAME_UNINITIALIZE_SDK
                val sinks = TraceSinks(LatencyRecorder(), FailureRecorder(), PingRecorder(), AttributeRecorder())
                // A root trace is started when no trace is active; otherwise this work is recorded
                // as a child of the current trace.
                val trace = if (TraceContext.getInstance().activeTrace == null) {
                    TraceFactory.startRoot(traceFactory, cuiName, emptyList(), sinks)
                } else {
                    TraceContext.startChild(cuiName, emptyList(), true)
                }
                trace.use {
                    try {
                        val mutex = lifecycle.stateMutex
                        mutex.lock()
                        try {
                            // The status is reset under the state mutex before the components are
                            // released and the cache is cleared. The started flag is cleared last.
                            lifecycle.initializationState = InitializationStatus.INITIALIZATION_NOT_STARTED
                        } finally {
                            mutex.unlock(null)
                        }
                        Releasable.release(lifecycle.primaryComponent.get())
                        Releasable.release(lifecycle.secondaryComponent.get())
                        AdCache.clear(lifecycle.adCache, true)
                        lifecycle.started.set(false)
                    } catch (e: Throwable) {
                        trace.recordFailure(e)
                        // PropagatedError is rethrown unchanged after it is recorded. SdkError and
                        // cancellation are not reported, only wrapped. SdkException is reported
                        // and rethrown as is. Any other throwable is reported and wrapped in
                        // UnexpectedSdkException.
                        if (e is PropagatedError) {
                            throw e
                        }
                        if (e !is SdkError && e !is CancellationException) {
                            trace.reportFailure(e)
                        }
                        if (e is SdkError) {
                            throw SdkErrorException(e)
                        }
                        if (e is CancellationException) {
                            throw SdkCancellationException(e)
                        }
                        if (e is SdkException) {
                            throw e
                        }
                        throw UnexpectedSdkException(e)
                    }
                }
                Unit
            }
            13 -> {
                val format = second as PreloadFormat
                val callback = fifth as PreloadCallback
                val adUnitId = fourth as String
                val manager = third as PreloadManager
                val configuration = first as PreloadConfiguration
                val bufferSize = configuration.bufferSize
                // A null bufferSize is allowed. A value of 0 or less is logged, and the request is
                // rejected with false before any format dispatch.
                if (bufferSize != null && bufferSize < 1) {
                    SdkLog.error("PreloadConfiguration.bufferSize must be > 0 or null", null)
                    return false
                }
                // Dispatch uses the format's ordinal. Ordinals 2, 5 and 8 also require the request
                // type to match the format. Any ordinal not listed here, 0 and 3 for example, is
                // reported through the error reporter and returns false.
                when (format.ordinal) {
                    1 -> PreloadManager.preloadFormat1(manager, adUnitId, configuration, callback)
                    2 -> {
                        val request = configuration.request
                        if (request is BannerAdRequest) {
                            PreloadManager.preloadBanner(request, callback, configuration, manager, adUnitId)
                        } else {
                            SdkLog.error("Banner preloading was requested without a BannerAdRequest", null)
                            false
                        }
                    }
                    4 -> PreloadManager.preloadFormat4(manager, adUnitId, configuration, callback)
                    5 -> {
                        val request = configuration.request
                        if (request is NativeAdRequest) {
                            PreloadManager.preloadNative(callback, configuration, manager, request, adUnitId)
                        } else {
                            SdkLog.error("Native preloading was requested without a NativeAdRequest", null)
                            false
                        }
                    }
                    6 -> PreloadManager.preloadFormat6(manager, adUnitId, configuration, callback)
                    7 -> PreloadManager.preloadFormat7(manager, adUnitId, configuration, callback)
                    8 -> {
                        val request = configuration.request
                        if (request is SwipeableInterstitialAdRequest) {
                            PreloadManager.preloadSwipeableInterstitial(callback, configuration, manager, request, adUnitId)
                        } else {
                            SdkLog.error(
                                "Swipeable interstitial preloading was requested without a SwipeableInterstitialAdRequest",
                                null
                            )
                            false
                        }
                    }
                    else -> {
                        val reporter = manager.errorReporter
                        val error = Exception("Unsupported or mismatched preload request $format")
                        val message = "Unsupported or mismatched preload request $format"
                        (reporter as ErrorReporterImpl).report(message, error)
                        false
                    }
                }
            }
            14 -> {
                val sender = first as MessageSender
                sender.send(
                    (second as SdkContext).scope,
                    third as String,
                    fourth as String,
                    fifth as String
                )
                Unit
            }
            15 -> {
                val entry = fifth as PreloadEntry
                val flags = entry.flags
                val delayAfterRemoval = flags.get(
                    "gads:preload_delay_after_removal:seconds",
                    DurationDefaults.of(10, TimeUnitKind.SECONDS, "gads:preload_delay_after_removal:seconds"),
                    FlagStore.DURATION
                ) as TimeSpan
                Delays.delay(delayAfterRemoval)
                var count = 0
                var active = false
                val mutex = entry.mutex
                mutex.lock()
                try {
                    entry.removalTask.cancel()
                    count = entry.loadedAds.size
                    active = entry.status == EntryStatus.ACTIVE
                } finally {
                    mutex.unlock(null)
                }
                entry.notifyAvailability(count, active)
                Unit
            }
            16 -> {
                val drawable = first as Drawable
                val bitmap: Bitmap
                if (drawable is BitmapDrawable) {
                    bitmap = drawable.bitmap!!
                } else {
                    // A drawable with no intrinsic size reports a value of 0 or less, so 1 is used
                    // in each such dimension to keep createBitmap valid.
                    bitmap = Bitmap.createBitmap(
                        if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1,
                        if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                }
                val stream = ByteArrayOutputStream()
                // PNG is lossless, so the quality argument has no effect; the bytes are then
                // Base64-encoded with NO_WRAP, which gives one line without line breaks inside the
                // JSON value.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                val encoded = Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
                val json = JsonObject()
                json.addProperty("app_id", third as String)
                json.addProperty("app_name", fourth as String)
                json.addProperty("app_icon_bytes", encoded)
                val context = (second as IconUploader).context
                // The JSON payload is sent on the uploader's own context, with the captured SDK
                // scope passed through to the sender.
                ContextSwitch.withContext(context, IconPayloadSender(fifth as SdkScope, json, null, 1))
                Unit
            }
            17 -> {
                val presenter = first as OverlayPresenter
                // The presenter's own scope and context are passed along with the four captured
                // view objects.
                presenter.present(
                    second as ViewGroup,
                    third as OverlayConfig,
                    fourth as Activity,
                    fifth as Window,
                    presenter.scope,
                    presenter.context
                )
                Unit
            }
            18 -> {
                val manager = fourth as PreloadManager
                val mutex = manager.mutex
                val format = fifth as PreloadFormat
                mutex.lock()
                try {
                    // Returns a snapshot mapping each key to its entry's info, built under the
                    // lock; if no entries exist for the format, an empty map is returned.
                    manager.entriesFor(format)?.let { map ->
                        map.entries.associate { it.key to it.value.info }
                    } ?: emptyMap<Any?, Any?>()
                } finally {
                    mutex.unlock(null)
                }
            }
            else -> {
                // Reached by every destination that no case names, including 19 from the listener
                // constructor. The listener name in second is logged before the callback runs.
                LogHelpers.logJoined("Invoking function [onAdLoaded] on listener [", second as String, "]", null)
                (first as AdLoadedListener).onAdLoaded(
                    third as AdLoadContext,
                    fourth as LoadedAd,
                    fifth as ResponseInfo
                )
                Unit
            }
        }
    }
}
