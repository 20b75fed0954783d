/*
 * Runs one suspend lambda whose body is picked by caseId, which the constructor fixes. Its
 * branches cover ad request loading, flag refresh, adapter setup, listener dispatch, shared-stream
 * start policies, animation, drag, lifecycle work and lock-guarded tasks. Each constructor stores
 * its arguments in the four slots receiver, first, second and third, and create copies those slots
 * into a new instance with the same caseId, so invoke always runs on a fresh object. invokeSuspend
 * uses label to find where a resumed call stopped: before each call that may return
 * COROUTINE_SUSPENDED it sets label and saves needed locals into the slots, then reads them back
 * on resume. The slot layout differs per case, so a case's constructor, its create branch and its
 * invokeSuspend branch must agree on which slot holds what.
 */
package unnamed

import ads_mobile_sdk.AdCancelledException
import ads_mobile_sdk.AdException
import ads_mobile_sdk.AdInternalException
import ads_mobile_sdk.AdRequestLoader
import ads_mobile_sdk.AdResponseHandler
import ads_mobile_sdk.AdSession
import ads_mobile_sdk.AdShowRequest
import ads_mobile_sdk.AdState
import ads_mobile_sdk.AdTimeoutException
import ads_mobile_sdk.AdapterEvent
import ads_mobile_sdk.AdapterHost
import ads_mobile_sdk.AdapterInitializer
import ads_mobile_sdk.AdapterWrapper
import ads_mobile_sdk.ConsentStringsProvider
import ads_mobile_sdk.CuiName
import ads_mobile_sdk.FlagRefresher
import ads_mobile_sdk.FlagStore
import ads_mobile_sdk.FlagUpdateSender
import ads_mobile_sdk.JsonParsers
import ads_mobile_sdk.LoadError
import ads_mobile_sdk.ParseOptions
import ads_mobile_sdk.ProfileTask
import ads_mobile_sdk.ServiceClient
import ads_mobile_sdk.ShowContext
import ads_mobile_sdk.SpanFactory
import ads_mobile_sdk.TraceSpan
import ads_mobile_sdk.Tracing
import ads_mobile_sdk.WebViewProfileManager
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.ScrollCaptureSession
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener
import com.google.gson.JsonObject
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.function.Consumer
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Called through invoke with one argument plus a completion; returns either the body's result or
 * COROUTINE_SUSPENDED, and keeps all per-run data in the fields below.
 */
class AdLoadContinuation : SuspendLambda, Function2<Any?, Continuation2?, Any?> {
    /**
     * Resume point. It is 0 on the first run and afterwards the number of the suspension being
     * waited on. Any value a branch does not expect makes it throw IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Selects the branch in both invokeSuspend and create and never changes after construction.
     * Values 0 to 19 have their own branches; the WebView profile constructor stores 20, which
     * reaches the else branches.
     */
    @JvmField
    val caseId: Int

    /**
     * General slot whose meaning depends on caseId; several branches also reuse it to carry a
     * value across a suspension.
     */
    @JvmField
    var third: Any? = null

    /**
     * For cases 3, 5, 7, 9 and 14, create stores invoke's first argument here, so it serves as
     * that body's receiver or input. Other cases keep a captured value here or a local saved
     * across a suspension.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * General slot whose meaning depends on caseId. Several branches overwrite it before
     * suspending and clear it to null once the saved value is no longer needed.
     */
    @JvmField
    var first: Any? = null

    /**
     * General slot whose meaning depends on caseId; cases 4 and 20 also reuse it to hold a local
     * across a suspension.
     */
    @JvmField
    var second: Any? = null

    /**
     * Case 5 handles one share command. receiver is filled in later by create with the command
     * being handled, and third holds the value emitted when the command resets the replay cache.
     */
    constructor(upstream: DataStream, sink: EmitterSink<*>, value: Any?, completion: Continuation2?) : super(2, completion) {
        caseId = 5
        first = upstream
        second = sink as SubscribedSink
        third = value
    }

    /**
     * Case 9 stores a lifecycle source, a state and a block; create adds the scope into receiver.
     */
    constructor(
        source: LifecycleSource,
        state: LifecycleState,
        block: Function2<*, *, *>,
        completion: Continuation2?
    ) : super(2, completion) {
        caseId = 9
        first = source
        second = state
        third = block as SuspendLambda
    }

    /**
     * Case 8 acquires the lock in second, runs the block in third, then releases the lock.
     */
    constructor(lock: Job, block: Function2<*, *, *>, completion: Continuation2?) : super(2, completion) {
        caseId = 8
        second = lock
        third = block as SuspendLambda
    }

    /**
     * Case 6 applies a start policy to an upstream stream and sink. receiver keeps the value that
     * each case-5 command handler later gets as its third slot.
     */
    constructor(
        policy: ShareStartPolicy,
        upstream: DataStream,
        sink: EmitterSink<*>,
        value: Any?,
        completion: Continuation2?
    ) : super(2, completion) {
        caseId = 6
        first = policy
        second = upstream
        third = sink as SubscribedSink
        receiver = value
    }

    /**
     * Case 4 loads frame data with the context and config, and publishes the outcome into the
     * state in third.
     */
    constructor(context: Context, config: LoadConfig, state: MutableValueState, completion: Continuation2?) : super(2, completion) {
        caseId = 4
        receiver = context
        first = config
        third = state
    }

    /**
     * Used through create by cases 7, 11 and 13; only second and third are set here.
     */
    constructor(value: Any?, extra: Any?, completion: Continuation2?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        second = value
        third = extra
    }

    /**
     * Used through create by cases 3 and 14, which add invoke's argument into receiver afterwards.
     */
    constructor(target: Any?, value: Any?, extra: Any?, completion: Continuation2?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        first = target
        second = value
        third = extra
    }

    /**
     * Used through create by cases 0, 1, 2, 10, 16 and 18, which fill all four slots.
     */
    constructor(
        owner: Any?,
        target: Any?,
        value: Any?,
        extra: Any?,
        completion: Continuation2?,
        caseId: Int
    ) : super(2, completion) {
        this.caseId = caseId
        receiver = owner
        first = target
        second = value
        third = extra
    }

    /**
     * Used by cases 17 and 19. name goes into first and is only written to the log before the
     * listener is called.
     */
    constructor(
        name: String?,
        owner: Any?,
        completion: Continuation2?,
        value: Any?,
        extra: Any?,
        caseId: Int
    ) : super(2, completion) {
        this.caseId = caseId
        first = name
        receiver = owner
        second = value
        third = extra
    }

    /**
     * Case 12 initializes the adapter set with the initializer and reports the status to the
     * listener.
     */
    constructor(
        completion: Continuation2?,
        listener: OnAdapterInitializationCompleteListener,
        initializer: AdapterInitializer,
        adapters: Set<*>
    ) : super(2, completion) {
        caseId = 12
        receiver = listener
        first = initializer
        second = adapters
    }

    /**
     * Case 20 runs the profile task under the manager's profile lock.
     */
    constructor(manager: WebViewProfileManager, completion: Continuation2?) : super(2, completion) {
        caseId = 20
        third = manager
    }

    /**
     * Case 15. The argument order differs from the slot order: handler goes to receiver, response
     * to first, options to second and state to third, and create depends on this mapping.
     */
    constructor(
        options: ParseOptions,
        state: AdState,
        handler: AdResponseHandler,
        response: JsonObject,
        completion: Continuation2?
    ) : super(2, completion) {
        caseId = 15
        receiver = handler
        first = response
        second = options
        third = state
    }

    /**
     * Case 13 runs four suspension points in order: the configured delay (label 1), joining the
     * consent refresh job (label 2), fetching consent JSON (label 3) and sending the flag update
     * (label 4). When a step completes without suspending, the local state is advanced by hand so
     * execution falls straight into the next step.
     */
    private fun refreshFlags(result: Any): Any? {
        val refresher = second as FlagRefresher
        var state = label
        // Valid labels are 0 through 4; label 4 means the send has already finished, so resuming
        // there only returns Unit.
        if (state < 0 || state > 4) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        ResultKt.throwOnFailure(result)
        if (state == 4) return Unit
        if (state == 0) {
            // Reads the delay from the flag store with a default of 60 seconds. With no override
            // the refresh waits 60 seconds before going on.
            val flags = refresher.config.flags
            val delay = (flags.get(
                "gads:flag_update_delay_sec",
                DurationFactory.create(60, TimeUnitKind.SECONDS, "gads:flag_update_delay_sec"),
                FlagStore.DURATION
            ) as TimeSpan).rawValue
            label = 1
            if (Delays.delayFor(delay, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
            state = 1
        }
        if (state == 1) {
            val provider = refresher.consentStringsProvider
            val refreshJob = provider.refreshJob
            label = 2
            // Waiting on the consent provider's refresh job makes the consent JSON read below come
            // after that refresh has completed.
            if (refreshJob.join(this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
            state = 2
        }
        val sender: FlagUpdateSender
        val client: ServiceClient
        val consent: Any?
        if (state == 2) {
            // sender and client are stored in receiver and first before the consent fetch, because
            // a resume at label 3 reads them from those slots.
            sender = refresher.sender
            client = third as ServiceClient
            val provider = refresher.consentStringsProvider
            receiver = sender
            first = client
            label = 3
            consent = ConsentStringsProvider.consentJson(provider, this)
            if (consent === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
        } else {
            client = first as ServiceClient
            sender = receiver as FlagUpdateSender
            consent = result
        }
        val consentJson = consent as JsonObject
        // The saved slots are cleared before the final send, since nothing after it reads them.
        receiver = null
        first = null
        label = 4
        if (FlagUpdateSender.send(sender, client, consentJson, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }
        return Unit
    }

    /**
     * Case 15 parses the ad response and, when a session comes back, stores it in the ad state. If
     * the immersive flag allows it, the first video flag keyed afma_video_player_type decides
     * whether the immersive player is turned on.
     */
    private fun handleAdResponse(result: Any): Any? {
        val response = first as JsonObject
        val handler = receiver as AdResponseHandler
        val parsed: Any?
        if (label != 0) {
            // Label 1 resumes with the parse result, which continues below as parsed; label 2
            // resumes after the immersive player call and just finishes.
            if (label != 1) {
                if (label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                ResultKt.throwOnFailure(result)
                return Unit
            }
            ResultKt.throwOnFailure(result)
            parsed = result
        } else {
            ResultKt.throwOnFailure(result)
            val parser = handler.parser
            val options = second as ParseOptions
            label = 1
            parsed = parser.parse(response, options, this)
            if (parsed === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
        }
        // A null parse result leaves the ad state untouched and the call returns Unit.
        val session = parsed as AdSession?
        if (session != null) {
            val state = third as AdState
            state.session = session
            state.controller = session
            // Each content slot gets the result of its own content() call on the session.
            state.primaryContent = session.content()
            state.secondaryContent = session.content()
            val flags = handler.flags
            // The immersive check defaults to enabled when the flag is not set.
            if (flags.get("gads:immersive_video_ads:enabled", true, FlagStore.BOOLEAN) as Boolean) {
                val video = JsonParsers.optObject(response, "video", null)
                if (video != null) {
                    val videoFlags = JsonParsers.optArray(video, "flags")
                    if (videoFlags != null) {
                        val size = videoFlags.size()
                        var i = 0
                        while (i < size) {
                            val flag = JsonParsers.objectAt(videoFlags, i)
                            // Entries that are not objects or have another key are skipped. The
                            // first entry with the matching key ends the loop whatever its value
                            // is.
                            if (flag == null || JsonParsers.optString(flag, "key", "") != "afma_video_player_type") {
                                i++
                                continue
                            }
                            try {
                                // Only a value that parses to exactly 3 enables the player. For
                                // example, "3" makes the call, "2" stops the loop without a call,
                                // and "" or "abc" throws NumberFormatException and also stops the
                                // loop.
                                if (Integer.parseInt(JsonParsers.optString(flag, "value", "")) != 3) {
                                    break
                                }
                            } catch (e: NumberFormatException) {
                                break
                            }
                            label = 2
                            if (AdResponseHandler.enableImmersivePlayer(handler, state, session, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                                return CoroutineSingletons.COROUTINE_SUSPENDED
                            }
                            break
                        }
                    }
                }
            }
        }
        return Unit
    }

    /**
     * Case 16 presents the ad using the view current at start, then calls onPause on the session
     * in third. The pause runs after presentation completes, either right away or on resume at
     * label 1.
     */
    private fun presentAndPause(result: Any): Any? {
        if (label != 0) {
            if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            val showRequest = receiver as AdShowRequest
            val showContext = first as ShowContext
            val request = showRequest.request
            // The view is taken from the provider once, before presenting, and is not re-read
            // after a suspension.
            val view = (second as ViewProvider).currentView()
            label = 1
            if (AdPresentation.present(showRequest, showContext, request, view, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
        }
        (third as AdSession).onPause()
        return Unit
    }

    /**
     * Case 17 logs the listener name from first, then passes the event name and data to the app
     * event dispatcher in receiver.
     */
    private fun dispatchAppEvent(result: Any): Any? {
        if (label != 0) {
            if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            HashUtils.log("Invoking function [onAppEvent] on listener [", first as String?, "]", null)
            val dispatcher = receiver as AppEventDispatcher
            val name = second as String?
            val data = third as String?
            label = 1
            if (dispatcher.dispatch(name, data, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * Case 18 passes the event, extras and source to the adapter held by the host in receiver.
     */
    private fun dispatchAdapterEvent(result: Any): Any? {
        if (label != 0) {
            if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            val adapter = (receiver as AdapterHost).adapter
            val event = first as AdapterEvent
            val extras = second as Bundle?
            val source = third as String?
            label = 1
            if (AdapterWrapper.dispatch(adapter, event, extras, source, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * Case 19 logs the listener name, then reports the load error and optional response info to
     * the response listener.
     */
    private fun dispatchLoadFailure(result: Any): Any? {
        if (label != 0) {
            if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            HashUtils.log("Invoking function [onAdFailedToLoad] on listener [", first as String?, "]", null)
            val listener = receiver as ResponseListener
            val error = second as LoadError
            val info = third as ResponseInfo?
            label = 1
            if (listener.dispatch(error, info, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    // Records the failure on the span, rethrows it as the SDK's exception type and closes the span.
    private fun failTraced(span: TraceSpan, closing: TraceSpan, error: Throwable): Nothing {
        // The error is first marked on span. The checks run in order, so an UnrecoverableError is
        // rethrown unchanged before any reporting or wrapping.
        try {
            span.markFailed(error)
            if (error is UnrecoverableError) {
                throw error
            }
            // Timeouts and cancellations are only marked on the span; every other error is also
            // reported.
            if (error !is TimeoutCancellation && error !is CancellationException) {
                span.reportError(error)
            }
            if (error is TimeoutCancellation) {
                throw AdTimeoutException(error)
            }
            if (error is CancellationException) {
                throw AdCancelledException(error)
            }
            // An error that is already an AdException is rethrown as is; anything else reaching
            // this point is wrapped in AdInternalException.
            if (error is AdException) {
                throw error
            }
            throw AdInternalException(error)
        } catch (thrown: Throwable) {
            try {
                throw thrown
            } finally {
                ThrowableUtils.closeFinally(closing, thrown)
            }
        }
    }

    /**
     * Dispatches on caseId. Each branch checks label first, calls throwOnFailure on the incoming
     * result, and either starts from label 0 or continues after the matching suspension.
     */
    override fun invokeSuspend(result: Any): Any? {
        when (caseId) {
            // Case 0 animates toward the target in receiver with the spec currently held in
            // second. Once the animation ends, it passes the current value to the callback held in
            // third.
            0 -> {
                val target = receiver
                val animated = first as AnimatedValue
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    // When the target already equals the animation's target state, the call
                    // returns at once and the callback is not invoked.
                    if (target == animated.targetState.getValue()) return Unit
                    val specState = second as MutableValueState
                    // The spec is read once at start, so a spec change during the animation does
                    // not affect this run.
                    val spec = specState.getValue() as MotionSpec
                    label = 1
                    if (AnimatedValue.animateTo(animated, target, spec, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
                // The callback is read after the animation finishes, so it is the latest one
                // stored. A null callback means nothing is called.
                val callbackState = third as MutableValueState
                (callbackState.getValue() as ((Any?) -> Any?)?)?.invoke(animated.currentValue())
                return Unit
            }

            // Case 1 builds a purchase flow from the query held in the ref and collects it into a
            // result collector that also gets the client, context and list.
            1 -> {
                val ref = first as MutableRef
                val client = receiver as PurchaseClient
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    // Passes the last element of the query's values, or null when values is null
                    // or empty.
                    val query = ref.element as PurchaseQuery
                    val flow = ProductJsonEncoder.purchaseFlow(
                        client,
                        query.name,
                        query.type,
                        query.values?.lastOrNull() as String?,
                        true
                    )
                    val collectorParams = PurchaseCollectorParams(3, null, 2)
                    val collector = PurchaseFlowCollector(flow, collectorParams)
                    val resultCollector = PurchaseResultCollector(0, ref, client, second as AdContext, third as List<*>)
                    label = 1
                    if (collector.collect(resultCollector, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Case 2 turns the requested Rect into IntBounds, asks the handler for an image of
            // that area, and passes the returned bounds to the consumer as an Android Rect.
            2 -> {
                val image: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(result)
                    image = result
                } else {
                    ResultKt.throwOnFailure(result)
                    val handler = receiver as ScrollCaptureHandler
                    val session = first as ScrollCaptureSession
                    val rect = second as Rect
                    // The edges are copied one to one; for example, Rect(0, 0, 100, 50) becomes
                    // IntBounds(0, 0, 100, 50).
                    val requested = IntBounds(rect.left, rect.top, rect.right, rect.bottom)
                    label = 1
                    image = ScrollCaptureHandler.requestImage(handler, session, requested, this)
                    if (image === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                val bounds = image as IntBounds
                (third as Consumer<Any?>).accept(SplashHelpers.toAndroidRect(bounds))
                return Unit
            }

            // Case 3 runs a drag mutation under the controller's mutex. Every exit resets active
            // and pending and closes the done signal, including success, cancellation and failure.
            3 -> {
                val controller = first as DragController
                val signal = controller.doneSignal
                if (label != 0 && label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                val starting = label == 0
                var job: RenderingJob? = null
                if (starting) {
                    ResultKt.throwOnFailure(result)
                    // The job is taken from the coroutine context of the scope that create stored
                    // in receiver, and it is passed to the mutation.
                    job = LoadConfig.jobOf((receiver as CoroutineScope).coroutineContext)
                }
                try {
                    if (starting) {
                        // active is true only for the time the mutation runs; all three exit paths
                        // below set it back to false.
                        controller.active = true
                        val mutex = controller.mutex
                        val mutation = DragMutation(second as PointerInput, controller, third as DragCallback, job, null, 0)
                        label = 1
                        if (mutex.mutate(MutationPriority.Default, mutation, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                    } else {
                        ResultKt.throwOnFailure(result)
                    }
                    // The done signal is drained only after the mutation completes without an
                    // exception.
                    signal.drain()
                } catch (e: CancellationException) {
                    // On cancellation the signal is closed with the cancellation exception; other
                    // failures close it with null. In both cases the exception is rethrown.
                    controller.active = false
                    signal.close(e)
                    controller.pending = false
                    throw e
                } catch (e: Throwable) {
                    controller.active = false
                    signal.close(null)
                    controller.pending = false
                    throw e
                }
                controller.active = false
                signal.close(null)
                controller.pending = false
                return Unit
            }

            // Case 4 loads frame data and stores the outcome in the holder as a ResultWrapper. A
            // failure becomes a failure value and is not thrown.
            4 -> {
                val holder: MutableValueState
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    // On resume the holder comes from second, because it was moved there before
                    // suspending.
                    holder = second as MutableValueState
                    outcome = try {
                        ResultKt.throwOnFailure(result)
                        result as FrameData
                    } catch (e: Throwable) {
                        ResultKt.createFailure(e)
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    holder = third as MutableValueState
                    val context = receiver as Context
                    val config = first as LoadConfig
                    outcome = try {
                        // The holder is copied into second before suspending so the label-1 path
                        // can find it.
                        second = holder
                        label = 1
                        val loaded = ThrowableUtils.fetchFrameData(context, config, this)
                        if (loaded === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                        loaded as FrameData
                    } catch (e: Throwable) {
                        ResultKt.createFailure(e)
                    }
                }
                // The holder receives a ResultWrapper on both success and failure, so a reader can
                // tell the two apart.
                holder.setValue(ResultWrapper(outcome))
                return Unit
            }

            // Case 5 handles one command for the sink. START collects the upstream into it, STOP
            // does nothing, and STOP_AND_RESET_REPLAY_CACHE resets or replaces the replay cache.
            5 -> {
                val sink = second as SubscribedSink
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    // receiver holds the command that create received as invoke's argument.
                    when (receiver as ShareCommand) {
                        ShareCommand.START -> {
                            val upstream = first as DataStream
                            label = 1
                            if (upstream.collect(sink as FlowCollector<Any?>, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                                return CoroutineSingletons.COROUTINE_SUSPENDED
                            }
                        }

                        ShareCommand.STOP -> {}
                        // When third is the NO_VALUE marker the replay cache is emptied; otherwise
                        // third is offered with tryEmit, which does not suspend.
                        ShareCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                            val replayed = third
                            if (replayed === AdsHelper.NO_VALUE) {
                                (sink as EmitterSink<Any?>).resetReplayCache()
                            } else {
                                (sink as EmitterSink<Any?>).tryEmit(replayed)
                            }
                        }

                        else -> throw NoMatchingBranchException(0)
                    }
                }
                return Unit
            }

            // Case 6 starts sharing according to the policy in first. EAGER collects at once, LAZY
            // waits for a subscriber first, and any other policy is driven by the commands it
            // produces.
            6 -> {
                val upstream = second as DataStream
                val target = third as SubscribedSink
                if (label != 0) {
                    // Labels 1, 3 and 4 are resumes after a finished collection and just finish.
                    // Label 2 resumes after a subscriber appeared and continues to the collection
                    // below.
                    if (label == 1) {
                        ResultKt.throwOnFailure(result)
                        return Unit
                    }
                    if (label != 2) {
                        if (label != 3 && label != 4) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        ResultKt.throwOnFailure(result)
                        return Unit
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val policy = first as ShareStartPolicy
                    // EAGER starts collecting the upstream into the sink right away, under label
                    // 1.
                    if (policy === ShareStartPolicies.EAGER) {
                        label = 1
                        if (upstream.collect(target as FlowCollector<Any?>, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                    // Policies other than EAGER and LAZY map the subscription count to commands.
                    if (policy !== ShareStartPolicies.LAZY) {
                        // Every distinct command from the policy is handled by a fresh command continuation.
                        val commands = SplashHelpers.distinctUntilChanged(policy.command(target.subscriptionCount()))
                        // Each command is handled by a new case-5 continuation that receives this
                        // case's receiver value as its replay value.
                        val onCommand = AdLoadContinuation(upstream, target as EmitterSink<*>, receiver, null)
                        label = 4
                        val action = CollectLatestAction(onCommand, null, 0)
                        val latest = LatestTransformFlow(action, commands, EmptyCoroutineContext, -2, OverflowPolicy.SUSPEND)
                        if (SplashHelpers.buffer(latest, 0).collect(NoOpCollector.INSTANCE, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                    // LAZY waits until the subscription count first passes the subscriber check,
                    // then falls through to collect under label 3.
                    val subscriptionCount = target.subscriptionCount()
                    val check = SubscriberCheck(2, null, 0)
                    label = 2
                    if (SplashHelpers.first(subscriptionCount, check, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
                label = 3
                if (upstream.collect(target as FlowCollector<Any?>, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                return Unit
            }

            // Case 7 repeatedly awaits frames with a step built from the state, the target, a
            // shared scale and the scope. When the scale is zero, it waits on a flow before the
            // next frame.
            7 -> {
                val scale: MutableFloat
                val scope: CoroutineScope
                val resumedFromFrame: Boolean
                if (label != 0) {
                    if (label == 1) {
                        scale = first as MutableFloat
                        scope = receiver as CoroutineScope
                        ResultKt.throwOnFailure(result)
                        resumedFromFrame = true
                    } else {
                        if (label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        scale = first as MutableFloat
                        scope = receiver as CoroutineScope
                        ResultKt.throwOnFailure(result)
                        resumedFromFrame = false
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    scope = receiver as CoroutineScope
                    // The scale starts at 1.0 and is shared with every frame step, which may
                    // change it.
                    scale = MutableFloat()
                    scale.value = 1.0f
                    resumedFromFrame = false
                }
                // A resume at label 1 has just finished a frame and goes straight into the loop. A
                // resume at label 2 has just finished the zero-scale wait and first awaits a
                // frame.
                if (!resumedFromFrame) {
                    val step = FrameStep(second as MutableValueState, third as AnimationTarget, scale, scope, 2)
                    receiver = scope
                    first = scale
                    label = 1
                    if (FrameClock.awaitFrame(step, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
                // Runs one frame step after another until the coroutine is cancelled.
                while (true) {
                    // A zero scale blocks the next frame until the first ScaleReader value passes
                    // ScaleCheck.
                    if (scale.value == 0.0f) {
                        val reader = ScaleReader(scope, 24)
                        val block = FlowBlock(reader, null)
                        val flow = PurchaseFlow(block)
                        val check = ScaleCheck(2, null)
                        receiver = scope
                        first = scale
                        label = 2
                        if (SplashHelpers.first(flow, check, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                    }
                    val step = FrameStep(second as MutableValueState, third as AnimationTarget, scale, scope, 2)
                    receiver = scope
                    first = scale
                    label = 1
                    if (FrameClock.awaitFrame(step, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
            }

            // Case 8 locks the lock in second, runs the block in third through ScopeRunner, and
            // unlocks after the block completes or throws.
            8 -> {
                val mutex: FrameHolder
                val block: Any?
                if (label != 0) {
                    // Label 2 resumes after the block and unlocks on both success and failure.
                    // Label 1 resumes after the lock was acquired, using the lock and block saved
                    // in receiver and first.
                    if (label != 1) {
                        if (label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        mutex = receiver as FrameHolder
                        try {
                            ResultKt.throwOnFailure(result)
                        } catch (e: Throwable) {
                            (mutex as Job).unlock(null)
                            throw e
                        }
                        (mutex as Job).unlock(null)
                        return Unit
                    }
                    block = (first as SuspendLambda) as Function2<*, *, *>
                    mutex = receiver as FrameHolder
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val lock = second as Job
                    val body = third as SuspendLambda
                    receiver = lock
                    // The lock and block are saved before suspending on the lock, because the
                    // label-1 path reads them back from receiver and first.
                    first = body
                    label = 1
                    if (lock.lock(this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                    mutex = lock
                    block = body
                }
                try {
                    val scoped = ScopedBlock(block as Function2<*, *, *>, null)
                    receiver = mutex
                    // first is cleared before the block runs; only the lock stays in receiver for
                    // the unlock.
                    first = null
                    label = 2
                    if (ScopeRunner.run(scoped, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                } catch (e: Throwable) {
                    (mutex as Job).unlock(null)
                    throw e
                }
                (mutex as Job).unlock(null)
                return Unit
            }

            // Case 9 runs a FlowBlock with the lifecycle source, state, scope and block on the
            // immediate main dispatcher, and waits for it to finish.
            9 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val scope = receiver as CoroutineScope
                    val dispatcher = MainDispatcherHolder.dispatcher.immediate
                    val block = FlowBlock(
                        first as LifecycleSource,
                        second as LifecycleState,
                        scope,
                        (third as SuspendLambda) as Function2<*, *, *>,
                        null
                    )
                    label = 1
                    if (CoroutineBuilders.withContext(dispatcher, block, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Case 10 validates the arguments, calls the subscription endpoint with retry, and
            // always returns a ResultWrapper holding either the response body or a failure.
            10 -> {
                val client = third as SubscriptionClient
                val subscriptionId = second as String?
                val token = first as String?
                val packageName = receiver as String?
                if (label != 0 && label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                // Only label 0 checks the incoming result here; the label-1 path checks it inside
                // the try so its failures reach the catch blocks.
                val starting = label == 0
                if (starting) ResultKt.throwOnFailure(result)
                val outcome: Any? = try {
                    val response: Any?
                    if (starting) {
                        // The checks run in order: packageName, then token, then subscriptionId.
                        // An empty string counts as missing, so token "" returns the "Null token"
                        // failure at once.
                        if (packageName.isNullOrEmpty()) {
                            return ResultWrapper(ResultKt.createFailure(ApiException("Null packageName")))
                        }
                        if (token.isNullOrEmpty()) {
                            return ResultWrapper(ResultKt.createFailure(ApiException("Null token")))
                        }
                        if (subscriptionId.isNullOrEmpty()) {
                            return ResultWrapper(ResultKt.createFailure(ApiException("Null subscriptionId")))
                        }
                        val request = SubscriptionRequest(packageName, token, subscriptionId)
                        val call = SubscriptionCall(client, request, null, 0)
                        label = 1
                        response = client.withRetry(2, 1000L, 2.0, call, this)
                        if (response === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                    } else {
                        ResultKt.throwOnFailure(result)
                        response = result
                    }
                    val httpResponse = response as HttpResponse
                    if (httpResponse.raw.isSuccessful) {
                        // A successful response with a null body throws, and the generic catch
                        // below turns that into a failure.
                        httpResponse.body as SubscriptionResponse? ?: throw Exception("Empty body")
                    } else {
                        // An unsuccessful response passes code 1 and the error body to
                        // errorResult, whose return value becomes the outcome.
                        SubscriptionClient.errorResult(client, 1, httpResponse.errorBody)
                    }
                } catch (e: IOException) {
                    // An IOException becomes an ApiException whose message starts with "Network
                    // error: " and carries the original cause.
                    ResultKt.createFailure(ApiException("Network error: " + e.message, e))
                } catch (e: HttpStatusException) {
                    // An HttpStatusException passes its own code and any error body to
                    // errorResult.
                    SubscriptionClient.errorResult(client, e.code, e.response?.errorBody)
                } catch (e: Exception) {
                    ResultKt.createFailure(e)
                }
                return ResultWrapper(outcome)
            }

            // Case 11 loads the ad request inside a trace span, maps failures to SDK exceptions
            // through failTraced, and closes the span on success.
            11 -> {
                if (label != 0) {
                    if (label != 1 && label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    // Labels 1 and 2 resume the same way. The span was saved in both receiver and
                    // first, so it is both the span marked and the span closed.
                    val span = first as TraceSpan
                    val tracked = receiver as TraceSpan
                    try {
                        ResultKt.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failTraced(tracked, span, e)
                    }
                    ThrowableUtils.closeFinally(span, null)
                    return Unit
                }
                ResultKt.throwOnFailure(result)
                val loader = second as AdRequestLoader
                val tracer = loader.tracer
                val cuiName = CuiName.CUI_NAME_ADREQUEST
                // The request id is both placed on a new root span and copied into the request
                // parameters.
                val requestIds = listOf(loader.requestId.toString())
                val requestContext = loader.requestContext
                val listener = third as LoadListener
                val active = Tracing.current().span
                // An active trace gets a child span; otherwise a new span is started for this request.
                val span = if (active != null) {
                    Tracing.childSpan(cuiName, emptyList<Any?>(), true)
                } else {
                    SpanFactory.startSpan(tracer, cuiName, requestIds, requestContext)
                }
                val loaded = try {
                    // Missing request fields fall back to defaults: an empty string for the ad
                    // unit id and request agent, and false for skipping uninitialized adapters.
                    val parameters = loader.requestContext.parameters
                    parameters.requestKind = loader.requestKind
                    parameters.requestId = loader.requestId
                    val adUnitId = loader.request?.adUnitId
                    parameters.adUnitId = adUnitId ?: ""
                    parameters.skipUninitializedAdapters = loader.request?.skipUninitializedAdapters ?: false
                    val requestAgent = loader.request?.requestAgent
                    parameters.requestAgent = requestAgent ?: ""
                    receiver = span
                    first = span
                    // The label records whether a child span was used (2) or a new span started
                    // (1); the resume code treats both the same.
                    label = if (active != null) 2 else 1
                    AdRequestLoader.load(loader, listener, this)
                } catch (e: Throwable) {
                    failTraced(span, span, e)
                }
                // When loading suspends, the span stays open and is closed on resume; a result
                // returned without suspending closes it here.
                if (loaded === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                ThrowableUtils.closeFinally(span, null)
                return Unit
            }

            // Case 12 initializes the adapter set and hands the resulting InitializationStatus to
            // the listener.
            12 -> {
                val listener: OnAdapterInitializationCompleteListener
                val status: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    listener = third as OnAdapterInitializationCompleteListener
                    ResultKt.throwOnFailure(result)
                    status = result
                } else {
                    ResultKt.throwOnFailure(result)
                    listener = receiver as OnAdapterInitializationCompleteListener
                    val initializer = first as AdapterInitializer
                    val adapters = second as Set<*>
                    // The listener is copied into third because the label-1 path reads it from
                    // there.
                    third = listener
                    label = 1
                    status = AdapterInitializer.initialize(initializer, adapters, this)
                    if (status === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                listener.onAdapterInitializationComplete(status as InitializationStatus)
                return Unit
            }

            13 -> return refreshFlags(result)

            // Case 14 sends a request through the client in receiver and returns the call's value
            // directly, whether that is the result or COROUTINE_SUSPENDED.
            14 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(result)
                    // On resume, the request result is returned unchanged as this lambda's result.
                    return result
                }
                ResultKt.throwOnFailure(result)
                val client = receiver as ServiceClient
                val name = first as String?
                val value = second as String?
                val id = third as UUID
                label = 1
                return ServiceClient.request(client, name, value, id, this)
            }

            15 -> return handleAdResponse(result)
            16 -> return presentAndPause(result)
            17 -> return dispatchAppEvent(result)
            18 -> return dispatchAdapterEvent(result)
            19 -> return dispatchLoadFailure(result)
            else -> {
                // Case 20 locks the manager's profile lock, runs a ProfileTask for a fixed profile
                // name on the manager's dispatcher context, and unlocks on every exit.
                val mutex: FrameHolder
                val manager: WebViewProfileManager
                val profile: String
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        mutex = receiver as FrameHolder
                        try {
                            ResultKt.throwOnFailure(result)
                        } catch (e: Throwable) {
                            (mutex as Job).unlock(null)
                            throw e
                        }
                        (mutex as Job).unlock(null)
                        return Unit
                    }
                    // A resume at label 1 restores the profile name, manager and lock that were
                    // saved in second, first and receiver before the lock call.
                    profile = second as String
                    manager = first as WebViewProfileManager
                    mutex = receiver as FrameHolder
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    manager = third as WebViewProfileManager
                    val lock = manager.profileLock
                    mutex = lock
                    receiver = mutex
                    first = manager
                    // The profile name is kept in second as well, so it is still available after
                    // the lock suspends.
                    profile = "GMA_WEBVIEW_PROFILE"
                    second = "GMA_WEBVIEW_PROFILE"
                    label = 1
                    if (lock.lock(this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                try {
                    // The saved manager and profile slots are cleared before the task runs; only
                    // the lock stays for the unlock.
                    val context = manager.dispatcherContext
                    val task = ProfileTask(manager, profile, null, 1)
                    receiver = mutex
                    first = null
                    second = null
                    label = 2
                    if (CoroutineBuilders.withContext(context, task, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                } catch (e: Throwable) {
                    (mutex as Job).unlock(null)
                    throw e
                }
                (mutex as Job).unlock(null)
                return Unit
            }
        }
    }

    /**
     * Every invoke builds a fresh instance through create and starts it at label 0 with Unit, so
     * earlier runs never share label or slots with it.
     */
    override fun invoke(p1: Any?, p2: Continuation2?): Any? = (create(p1, p2) as AdLoadContinuation)
        .invokeSuspend(Unit)

    /**
     * Copies this instance's slots into a new one with the same caseId. Cases 3, 5, 7, 9 and 14
     * also store value in receiver; all other cases ignore value.
     */
    override fun create(
        value: Any?,
        completion: Continuation2?
    ): Continuation2 = when (caseId) {
        0 -> AdLoadContinuation(
            receiver,
            first as AnimatedValue,
            second as MutableValueState,
            third as MutableValueState,
            completion,
            0
        )

        1 -> AdLoadContinuation(
            receiver as PurchaseClient,
            first as MutableRef,
            second as AdContext,
            third as List<*>,
            completion,
            1
        )

        2 -> AdLoadContinuation(
            receiver as ScrollCaptureHandler,
            first as ScrollCaptureSession,
            second as Rect,
            third as Consumer<*>,
            completion,
            2
        )

        3 -> {
            val continuation = AdLoadContinuation(first as DragController, second as PointerInput, third as DragCallback, completion, 3)
            // The new instance's receiver is the scope passed to invoke, which case 3 uses to find
            // the job.
            continuation.receiver = value
            continuation
        }

        4 -> AdLoadContinuation(receiver as Context, first as LoadConfig, third as MutableValueState, completion)
        5 -> {
            val continuation = AdLoadContinuation(first as DataStream, second as EmitterSink<*>, third, completion)
            continuation.receiver = value
            continuation
        }

        6 -> AdLoadContinuation(first as ShareStartPolicy, second as DataStream, third as EmitterSink<*>, receiver, completion)
        7 -> {
            val continuation = AdLoadContinuation(second as MutableValueState, third as AnimationTarget, completion, 7)
            continuation.receiver = value
            continuation
        }

        8 -> AdLoadContinuation(second as Job, (third as SuspendLambda) as Function2<*, *, *>, completion)
        9 -> {
            val continuation = AdLoadContinuation(
                first as LifecycleSource,
                second as LifecycleState,
                (third as SuspendLambda) as Function2<*, *, *>,
                completion
            )
            continuation.receiver = value
            continuation
        }

        10 -> AdLoadContinuation(
            receiver as String?,
            first as String?,
            second as String?,
            third as SubscriptionClient,
            completion,
            10
        )

        // This constructor stores its two values in second and third, which is where branch 11
        // reads the loader and listener.
        11 -> AdLoadContinuation(second as AdRequestLoader, third as LoadListener, completion, 11)
        12 -> AdLoadContinuation(
            completion,
            receiver as OnAdapterInitializationCompleteListener,
            first as AdapterInitializer,
            second as Set<*>
        )

        13 -> AdLoadContinuation(second as FlagRefresher, third as ServiceClient, completion, 13)
        14 -> {
            val continuation = AdLoadContinuation(first as String?, second as String?, third as UUID, completion, 14)
            continuation.receiver = value
            continuation
        }

        // Reorders the slots into the case-15 constructor's parameter order, which maps them back
        // to the same slots.
        15 -> {
            val handler = receiver as AdResponseHandler
            val response = first as JsonObject
            AdLoadContinuation(second as ParseOptions, third as AdState, handler, response, completion)
        }

        16 -> AdLoadContinuation(
            receiver as AdShowRequest,
            first as ShowContext,
            second as ViewProvider,
            third as AdSession,
            completion,
            16
        )

        // Follows the name, owner, completion, value, extra order of the constructor used by cases
        // 17 and 19.
        17 -> AdLoadContinuation(first as String?, receiver, completion, second as String?, third as String?, 17)
        18 -> AdLoadContinuation(
            receiver as AdapterHost,
            first as AdapterEvent,
            second as Bundle?,
            third as String?,
            completion,
            18
        )

        19 -> AdLoadContinuation(first as String?, receiver, completion, second as LoadError, third as ResponseInfo?, 19)
        else -> AdLoadContinuation(third as WebViewProfileManager, completion)
    }
}
