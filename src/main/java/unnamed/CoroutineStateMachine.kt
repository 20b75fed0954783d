/*
 * Runs many unrelated coroutine bodies through one suspend-lambda class: kind picks the body,
 * argument and payload carry its inputs, and resumeLabel records which suspension point to
 * continue from. invoke and create build a fresh instance for each start. Each fresh instance
 * keeps kind and argument and fills payload either from the captured value or from the lambda's
 * first parameter. invokeSuspend is then called with Unit. Before each suspending call a branch
 * stores the next label, plus any local that must survive, in fields, then returns the suspension
 * marker upward so the same object is resumed later with that call's result. The bodies cover flow
 * collection, dispatcher switches, a serial message worker, a timer tick loop, a select-based
 * poller and a callback-to-suspension bridge.
 */
package unnamed

import android.content.Context
import android.view.View
import co.solvaza.lgremote.customViews.timerview.TimerView
import co.solvaza.library.views.BaseApplication
import co.solvaza.lgremote.views.nonetwork.NoNetworkActivity
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.play.core.hsdp.service.HsdpDeepLinkService
import com.google.android.play.core.hsdp.service.HsdpPrewarmRequest
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.collections.CollectionsKt
import org.chromium.net.UrlResponseInfo

/**
 * Coroutine body shared by several call sites; [kind] selects which block runs,
 * [resumeLabel] records the suspension point to continue from.
 */
class CoroutineStateMachine : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Fixed per instance. create and invoke pass it on unchanged for every listed kind and turn
     * any unlisted kind into 29, so a fresh copy runs the same branch as the instance it came
     * from.
     */
    @JvmField
    val kind: Int

    /**
     * Input captured at construction; its type depends on kind, for example NoNetworkActivity for
     * 0, TimerView for 10 and the pool for 16, and each branch casts it to what it needs.
     */
    @JvmField
    val argument: Any?

    @JvmField
    var resumeLabel: Int = 0

    /**
     * Serves several roles: a second captured input for some kinds, the lambda's first parameter
     * (a scope, collector or item) for others, and storage for locals that must outlive a
     * suspension. Branches 2, 12 and 29 clear or overwrite it once the saved local is no longer
     * needed.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Used when payload arrives later as the lambda parameter, and for the fallback kind 29;
     * resumeLabel starts at 0 so the body begins at its first step.
     */
    constructor(argument: Any?, completion: ContinuationHandle?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.argument = argument
    }

    /**
     * Keeps a payload captured when the lambda was built, so the copies made by create and invoke
     * reuse it instead of the invoke parameter.
     */
    constructor(payload: Any?, argument: Any?, completion: ContinuationHandle?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.payload = payload
        this.argument = argument
    }

    /**
     * Only for kind 16: resumeLabel holds the number of workers to launch rather than a suspension
     * label, which works because that branch never suspends and never reads the field as a label.
     */
    constructor(pool: ads_mobile_sdk.fb2, count: Int, completion: ContinuationHandle?) : super(2, completion) {
        this.kind = 16
        this.argument = pool
        this.resumeLabel = count
    }

    /**
     * Makes the instance that actually runs for a given completion, so repeated or concurrent
     * starts never share resumeLabel or saved locals. Kinds in the first group ignore value and
     * keep the captured payload, the second group stores value as payload, kind 5 ignores value,
     * kind 16 also carries its worker count, and any other kind becomes 29.
     */
    override fun create(value: Any?, completion: ContinuationHandle?): ContinuationHandle {
        return when (kind) {
            0, 1, 6, 8, 9, 13, 14, 15, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 28 ->
                CoroutineStateMachine(payload, argument, completion, kind)
            2, 3, 4, 7, 10, 11, 12, 27 -> {
                val machine = CoroutineStateMachine(argument, completion, kind)
                machine.payload = value
                machine
            }
            // Kind 5 reads everything it needs from the worker held in argument, so the incoming
            // value is not kept.
            5 -> CoroutineStateMachine(argument, completion, 5)
            // Passing resumeLabel carries the worker count into the copy, and value becomes the
            // scope the workers are launched in.
            16 -> {
                val machine = CoroutineStateMachine(argument as ads_mobile_sdk.fb2, resumeLabel, completion)
                machine.payload = value
                machine
            }
            else -> CoroutineStateMachine(argument, completion, 29)
        }
    }

    /**
     * Entry point when the lambda is called with parameter p1 and completion p2. It always builds
     * a fresh instance and runs it from label 0 with Unit as the first result. The direct
     * constructions give the same fields create would give for those kinds. Whatever invokeSuspend
     * returns, including the suspension marker, goes straight back to the caller.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val completion = p2 as ContinuationHandle?
        return when (kind) {
            in 0..14, 16, 23 -> (create(p1, completion) as CoroutineStateMachine).invokeSuspend(Unit)
            15, 17, 18, 19, 20, 21, 22, 24, 25, 26, 28 ->
                CoroutineStateMachine(payload, argument, completion, kind).invokeSuspend(Unit)
            // Kind 27 takes the scope it polls in from p1, which its body reads back from payload.
            27 -> {
                val machine = CoroutineStateMachine(argument, completion, 27)
                machine.payload = p1
                machine.invokeSuspend(Unit)
            }
            else -> CoroutineStateMachine(argument, completion, 29).invokeSuspend(Unit)
        }
    }

    /**
     * Called first with Unit at label 0, then by the continuation machinery with each suspension's
     * result. In most branches label 0 starts the body, a known nonzero label jumps to just after
     * the matching suspending call, and any other label throws IllegalStateException. When a call
     * returns the suspension marker, compared by identity, the branch returns it at once and
     * leaves resumeLabel and payload set for the resume.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        // Set only by kind 25, from whether argument is non-null.
        var hasContainer = false
        // Result of kind 24; it stays null for a pu0 outcome and for an xu0 whose details are
        // null.
        var mapped: Any? = null
        return when (kind) {
            0 -> {
                val suspended = SuspensionMarker.COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        // Reaching this throw means the object was resumed at a label that no
                        // suspension in this branch ever set.
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // A label-1 resume means collection already finished, so only the result is
                    // checked before ending with Unit.
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val monitor = payload as ConnectivityMonitor
                    // The monitor feeds a block-based flow that passes through FlowOps.distinct
                    // before reaching the collector built over the activity.
                    val stream = FlowOps.distinct(FlowOps.fromBlock(FlowBlockLambda(monitor, null, 29)))
                    val collector = ForwardingCollector(argument as NoNetworkActivity, 8)
                    // The label is stored before collect so a resume lands in the label-1 path
                    // instead of starting the collection again.
                    resumeLabel = 1
                    if (stream.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            1 -> {
                val suspended = SuspensionMarker.COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val query = payload as BooleanQuery
                    resumeLabel = 1
                    // On a label-1 resume the fetched Boolean arrives as result, which value
                    // already holds, so both paths meet at the cast below.
                    value = query.fetch(this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                val enabled = value as Boolean
                // The Function1 from argument and the fetched flag go into ResultCallbackLambda,
                // which runs through withContextOn on the main dispatcher.
                val main = MainDispatcherHolder.dispatcher
                val block = ResultCallbackLambda(argument as Function1<*, *>, enabled, null, 2)
                // Label 2 marks the last suspension; resuming there only checks the result and
                // returns Unit.
                resumeLabel = 2
                if (CoroutineBuilders.withContextOn(main, block, this) === suspended) {
                    return suspended
                }
                Unit
            }
            2 -> {
                val suspended = SuspensionMarker.COROUTINE_SUSPENDED
                val label = resumeLabel
                val collector: ValueCollector
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    collector = payload as ValueCollector
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    collector = payload as ValueCollector
                    val io = IoDispatcher.instance
                    val block = SourceLoadLambda(argument as LoadableSource, null)
                    // The collector is saved in payload because it is needed after the IO switch,
                    // and a label-1 resume reads it back from there.
                    payload = collector
                    resumeLabel = 1
                    // The source is loaded on the IO dispatcher; the loaded value, returned
                    // directly or delivered as result on resume, is what gets emitted.
                    value = CoroutineBuilders.withContextOn(io, block, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // Cleared before the final suspension because nothing after emit needs the
                // collector.
                payload = null
                resumeLabel = 2
                if (collector.emit(value, this) === suspended) {
                    return suspended
                }
                Unit
            }
            3 -> {
                val suspended = SuspensionMarker.COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = payload as ScopeHandle
                    val holder = argument as StreamHolder
                    val stream = holder.store.stream
                    // The collector lambda receives both the holder and the scope; the branch ends
                    // with Unit once collectStream returns.
                    val collector = StreamCollectorLambda(8, holder, scope)
                    resumeLabel = 1
                    if (SharedStream.collectStream(stream, collector, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            4 -> {
                val context = argument as Context
                val suspended = SuspensionMarker.COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = payload as ScopeHandle
                    // When the application context is not a BaseApplication the whole pipeline is
                    // skipped and the branch ends with Unit without suspending.
                    val application = context.applicationContext as? BaseApplication
                    if (application != null) {
                        val block = FlowBlockLambda(application, null, 15)
                        val source = SafeBlockFlow(block)
                        val retryPredicate = RetryPredicate(4, null, 1)
                        // The block flow is wrapped first in RetryFlow and then in CatchFlow, so
                        // the catch stage sits outside the retry stage and only sees what the
                        // retry stage passes on.
                        val retrying = RetryFlow(source, retryPredicate)
                        val errorHandler = ErrorHandler(3, null, 1)
                        val flow = CatchFlow(retrying, errorHandler)
                        // Values reach ScopedCollector, which is built with the coroutine's scope
                        // and the context from argument.
                        val collector = ScopedCollector(scope, context, 1)
                        resumeLabel = 1
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                }
                Unit
            }
            5 -> {
                val worker = argument as SerialWorker
                // pendingCount is the number of requests still to handle: the body handles one
                // message per count and stops when it falls to zero.
                val pending = worker.pendingCount as AtomicInteger
                val suspended = SuspensionMarker.COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultChecks.throwOnFailure(result)
                    } else {
                        // A label-1 resume delivers the received message as result, so the action
                        // saved in payload is invoked with it before moving to label 2.
                        val action = payload as SuspendAction
                        ResultChecks.throwOnFailure(result)
                        payload = null
                        resumeLabel = 2
                        if (action.invoke(result, this) === suspended) {
                            return suspended
                        }
                    }
                    // Each handled message takes one off the count. Reaching zero ends the run;
                    // otherwise the loop below takes the next message. With pending 2, the first
                    // decrement leaves 1 and loops, and the second leaves 0 and returns.
                    if (pending.decrementAndGet() == 0) {
                        return Unit
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // A run must start with at least one pending request; check throws
                    // IllegalStateException when the count is zero or below.
                    check(pending.get() > 0)
                }
                // Handles one queued message per pending request until none remain.
                do {
                    // Runs before every receive, so the worker scope's context is checked once per
                    // message.
                    JobChecks.ensureActive((worker.scope as ScopeHandle).coroutineContext)
                    val action = worker.action as SuspendAction
                    val channel = worker.channel as MessageChannel
                    // The action is kept in payload so the label-1 resume can invoke it with the
                    // message that receive delivers.
                    payload = action
                    resumeLabel = 1
                    val message = channel.receive(this)
                    if (message === suspended) {
                        return suspended
                    }
                    payload = null
                    resumeLabel = 2
                    if (action.invoke(message, this) === suspended) {
                        return suspended
                    }
                } while (pending.decrementAndGet() != 0)
                Unit
            }
            6 -> {
                val suspended = SuspensionMarker.COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val stream = payload as ValueStream
                    // Each value of the stream goes to a SinkCollector built over the StateSink
                    // from argument; the branch ends with Unit when collect returns.
                    val collector = SinkCollector(argument as StateSink, 1)
                    resumeLabel = 1
                    if (stream.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            7 -> {
                val suspended = SuspensionMarker.COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val collector = payload as ValueCollector
                    // IndexRef starts at 0 and is shared with the forwarding lambda, which also
                    // receives the downstream collector.
                    val index = IndexRef(0)
                    val stream = argument as ObservableStream
                    val forwarder = StreamCollectorLambda(9, index, collector)
                    resumeLabel = 1
                    if (SharedStream.collectStream(stream, forwarder, this) === suspended) {
                        return suspended
                    }
                }
                // Normal completion of this collection is not an accepted outcome: falling through
                // throws NothingReturnedException instead of returning Unit.
                throw NothingReturnedException(0)
            }
            8 -> {
                val suspended = SuspensionMarker.COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val animator = (payload as AnimatedHolder).animatable as FloatAnimator
                    val settings = argument as AnimationSettings
                    resumeLabel = 1
                    // Animates the holder's FloatAnimator to 0.0 using the settings from argument;
                    // the branch ends once animateTo completes.
                    if (FloatAnimator.animateTo(animator, 0.0f, settings, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            9 -> {
                val suspended = SuspensionMarker.COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val consumer = payload as StreamConsumer
                    val owner = argument as StreamOwner
                    resumeLabel = 1
                    val ref = ValueRef()
                    val stream = owner.stream
                    // A fresh ValueRef and the consumer go to the collector lambda for this run.
                    // resumeLabel is already 1, so a suspension inside collectStream resumes at
                    // the label-1 check.
                    val collector = StreamCollectorLambda(4, ref, consumer)
                    if (SharedStream.collectStream(stream, collector, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            10 -> {
                val timerView = argument as TimerView
                val suspended = SuspensionMarker.COROUTINE_SUSPENDED
                val label = resumeLabel
                val scope: ScopeHandle
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume the scope is read back from payload, where it is stored before
                    // each delay; the result check is done inside the try block below.
                    scope = payload as ScopeHandle
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope = payload as ScopeHandle
                }
                try {
                    // Because the resumed result is checked inside the try, a failed delay, such
                    // as a cancellation, lands in the catch clauses instead of escaping the
                    // branch.
                    if (label != 0) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        // On first entry the display is drawn once before ticking starts.
                        timerView.refreshDisplay()
                    }
                    // Ticks roughly every 33 ms until the timer stops or runs out.
                    while (ScopeChecks.isActive(scope) && timerView.isRunning) {
                        val currentTimeMillis = System.currentTimeMillis()
                        // Remaining time is clamped at zero: with endTimeMillis 10000 and now
                        // 10020 the difference is -20, so 0 is stored.
                        var remaining = timerView.endTimeMillis - currentTimeMillis
                        if (remaining < 0L) {
                            remaining = 0L
                        }
                        timerView.remainingMillis = remaining
                        // Redraws only when at least 33 ms have passed since the last drawn tick,
                        // even if the loop woke earlier.
                        if (currentTimeMillis - timerView.lastTickMillis >= 33L) {
                            timerView.refreshDisplay()
                            timerView.lastTickMillis = currentTimeMillis
                            val left = timerView.remainingMillis
                            // When the clamped time reaches zero the timer is marked stopped, the
                            // finish notice is sent, and break leaves the loop without another
                            // delay.
                            if (left <= 0L) {
                                timerView.isRunning = false
                                TimerView.notifyFinished(timerView)
                                break
                            }
                            val unit = TimeUnit.MILLISECONDS
                            unit.toHours(left)
                            val toMinutes = unit.toMinutes(timerView.remainingMillis)
                            val sixty: Long = 60
                            val minutes = toMinutes % sixty
                            val seconds = unit.toSeconds(timerView.remainingMillis) % sixty
                        }
                        // Sleeps until the next multiple of 33 ms on the wall clock: a current
                        // time with remainder 10 gives 23 ms, and remainder 0 gives a full 33 ms.
                        val wait = 33L - System.currentTimeMillis() % 33L
                        // The scope is saved so the label-1 resume can read it back.
                        payload = scope
                        resumeLabel = 1
                        if (Delays.delayMillis(wait, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: CancellationException) {
                } catch (e: Exception) {
                    // A non-cancellation exception is reported and the branch still ends with
                    // Unit; a CancellationException is dropped without reporting.
                    ErrorReporter.report(e)
                }
                Unit
            }
            11 -> {
                val suspended = SuspensionMarker.COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The item captured as payload is emitted once to the collector in argument.
                    val item = payload
                    val collector = argument as ValueCollector
                    resumeLabel = 1
                    if (collector.emit(item, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            12 -> {
                val suspended = SuspensionMarker.COROUTINE_SUSPENDED
                val label = resumeLabel
                val collector: ValueCollector
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    collector = payload as ValueCollector
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    collector = payload as ValueCollector
                    val io = IoDispatcher.instance
                    // Same steps as kind 2, with BackgroundLoadLambda doing the load on the IO
                    // dispatcher.
                    val block = BackgroundLoadLambda(argument as BackgroundSource, null)
                    payload = collector
                    resumeLabel = 1
                    value = CoroutineBuilders.withContextOn(io, block, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                payload = null
                resumeLabel = 2
                if (collector.emit(value, this) === suspended) {
                    return suspended
                }
                Unit
            }
            13 -> {
                // Waits until the owner's state flow yields a value accepted by StateMatchLambda,
                // then detaches the owner from the view.
                val owner = payload as CompositionOwner
                val view = argument as View
                val suspended = SuspensionMarker.COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                }
                try {
                    if (label != 0) {
                        // The resumed result is checked inside the try, so a failure or
                        // cancellation while waiting still runs the cleanup in the catch.
                        ResultChecks.throwOnFailure(result)
                    } else {
                        resumeLabel = 1
                        if (FlowOps.firstMatching(owner.stateFlow, StateMatchLambda(2, null, 0), this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // The tag is cleared only when it still points to this owner by identity, so a
                    // context set by another owner is left alone; the original throwable is then
                    // rethrown.
                    if (ViewTags.compositionContextOf(view) === owner) {
                        view.setTag(ComposeIds.androidx_compose_ui_view_composition_context, null)
                    }
                    throw e
                }
                // Normal completion does the same identity-guarded cleanup before ending with
                // Unit.
                if (ViewTags.compositionContextOf(view) === owner) {
                    view.setTag(ComposeIds.androidx_compose_ui_view_composition_context, null)
                }
                Unit
            }
            14 -> {
                val suspended = SuspensionMarker.COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val stream: ValueStream = payload as StateStream
                    val collector = ForwardingCollector(argument as StateObserver, 11)
                    resumeLabel = 1
                    if (stream.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                // As in kind 7, normal completion of this collection ends in
                // NothingReturnedException.
                throw NothingReturnedException(0)
            }
            15 -> {
                val suspended = SuspensionMarker.COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The ad from argument and the CLOSE_AD action go to the handle call on the
                    // payload's F; the branch ends once that call returns.
                    val handler = (payload as ads_mobile_sdk.cs0).F
                    val ad = argument as ads_mobile_sdk.iu
                    val action = ads_mobile_sdk.xr0.CLOSE_AD
                    resumeLabel = 1
                    if (handler.handle(ad, action, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            16 -> {
                // This branch never suspends; resumeLabel here is the worker count set by the
                // third constructor.
                ResultChecks.throwOnFailure(result)
                val scope = payload as ScopeHandle
                val pool = argument as ads_mobile_sdk.fb2
                // The range covers 0 until the count: a count of 3 gives 0, 1 and 2, so three
                // workers are launched.
                val range: kotlin.ranges.a = RangeUtils.until(0, resumeLabel)
                val jobs = ArrayList<Any?>(CollectionsKt.h(range))
                val iterator = range.iterator()
                // Starts one worker per requested slot.
                while ((iterator as StepIterator).hasNextValue) {
                    (iterator as IntIterator).nextInt()
                    // Each worker is launched in the given scope with pool.b and a WorkerLambda
                    // bound to the pool; the loop index itself is not passed on.
                    jobs.add(CoroutineBuilders.launchDefault(scope, pool.b, null, WorkerLambda(pool, null, 19), 2))
                }
                // The launched jobs are stored on the pool in g_2, in launch order.
                pool.g_2 = jobs
                Unit
            }
            17 -> {
                val suspended = SuspensionMarker.COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Same shape as kind 15, except that the handle call receives the View from
                    // argument.
                    val handler = (payload as ads_mobile_sdk.cs0).F
                    val view = argument as View
                    resumeLabel = 1
                    if (handler.handle(view, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            18 -> {
                val suspended = SuspensionMarker.COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val listener = (payload as ads_mobile_sdk.y11).f
                    // When the payload's f is null the branch ends with Unit without suspending.
                    if (listener != null) {
                        // UrlResponseInfo.allHeaders maps each header name to its list of values,
                        // and the whole map is passed on.
                        val allHeaders: Map<String, List<String>> = (argument as UrlResponseInfo).allHeaders
                        resumeLabel = 1
                        if (listener.onHeaders(allHeaders, this) === suspended) {
                            return suspended
                        }
                    }
                }
                Unit
            }
            19 -> {
                val suspended = SuspensionMarker.COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Collects the payload's l stream into a bo2 collector built over the
                    // UpdateSink, with 0 as its second argument; normal completion throws as in
                    // kind 7.
                    val stream: ValueStream = (payload as ads_mobile_sdk.wo2).l
                    val collector = ads_mobile_sdk.bo2(argument as UpdateSink, 0)
                    resumeLabel = 1
                    if (stream.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                throw NothingReturnedException(0)
            }
            20 -> {
                val suspended = SuspensionMarker.COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val renderer = (payload as ads_mobile_sdk.jp0).r
                    val view = argument as View
                    resumeLabel = 1
                    // The View from argument goes to a on the payload's r, and the branch ends
                    // when that call returns.
                    if (renderer.a(view, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            21 -> {
                val suspended = SuspensionMarker.COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val target = payload as ads_mobile_sdk.e80
                    val text = argument as String
                    resumeLabel = 1
                    // The String from argument and the payload go to e80.a, and the branch ends
                    // after that call.
                    if (ads_mobile_sdk.e80.a(target, text, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            22 -> {
                val suspended = SuspensionMarker.COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Same as kind 19 but over a HotStream, with a bo2 collector built over a
                    // ValueListener with 1 as its second argument.
                    val stream: ValueStream = payload as HotStream
                    val collector = ads_mobile_sdk.bo2(argument as ValueListener, 1)
                    resumeLabel = 1
                    if (stream.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                throw NothingReturnedException(0)
            }
            23 -> {
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val parser = payload as ads_mobile_sdk.jx1
                    val json: JsonObject = ads_mobile_sdk.rm.a(argument as JsonElement)
                    resumeLabel = 1
                    // No marker check is needed here: value is returned as is, so a suspension
                    // marker from parser.a passes straight up, and a label-1 resume returns
                    // result.
                    value = parser.a(json, false, this)
                }
                value
            }
            24 -> {
                val suspended = SuspensionMarker.COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val executor = (payload as ads_mobile_sdk.hr1).c_3
                    val request = argument as ads_mobile_sdk.y11
                    resumeLabel = 1
                    value = RequestExecutor.executeDefault(executor, request, null, this, 30)
                    if (value === suspended) {
                        return suspended
                    }
                }
                val outcome = value as OperationResult
                // Two outcome types are accepted: xu0 maps its details through ww2.a when they are
                // present, pu0 leaves mapped null, and any other type throws
                // NoBranchMatchedException.
                if (outcome is ads_mobile_sdk.xu0) {
                    val details = (outcome.b as ads_mobile_sdk.a21).d
                    if (details != null) {
                        mapped = ads_mobile_sdk.ww2.a(details)
                    }
                } else if (outcome !is ads_mobile_sdk.pu0) {
                    throw NoBranchMatchedException(0)
                }
                mapped
            }
            25 -> {
                val suspended = SuspensionMarker.COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val loader = payload as ads_mobile_sdk.iw1
                    // hasContainer records whether argument is non-null and is forwarded to f.a.
                    if (argument != null) {
                        hasContainer = true
                    }
                    resumeLabel = 1
                    val config = loader.c
                    val outcome: Any?
                    if (config.j != null && config.a == 6) {
                        val adUnitId = loader.g.adUnitId
                        if (adUnitId != null) {
                            val loaded = loader.f.a(adUnitId, this, hasContainer)
                            // Any return other than the marker is collapsed to Unit, so the branch
                            // result never depends on what f.a returns.
                            outcome = if (loaded !== suspended) Unit else loaded
                        } else {
                            outcome = Unit
                        }
                    } else {
                        outcome = Unit
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            26 -> {
                val suspended = SuspensionMarker.COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val channel = (payload as ads_mobile_sdk.of3).d
                    // The RewardItem is wrapped in gf3 and handed to deliver on the payload's d;
                    // the branch ends after delivery.
                    val event = ads_mobile_sdk.gf3(argument as RewardItem)
                    resumeLabel = 1
                    if (channel.deliver(event, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            27 -> {
                val poller = argument as ads_mobile_sdk.iv2
                val suspended = SuspensionMarker.COROUTINE_SUSPENDED
                val label = resumeLabel
                val scope: ScopeHandle
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        scope = payload as ScopeHandle
                        ResultChecks.throwOnFailure(result)
                    } else {
                        // A label-1 resume means a select finished, so poller.a runs next under
                        // label 2 before the loop checks the scope again.
                        scope = payload as ScopeHandle
                        ResultChecks.throwOnFailure(result)
                        payload = scope
                        resumeLabel = 2
                        if (poller.a(this) === suspended) {
                            return suspended
                        }
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // On first entry the scope comes from payload, which invoke filled from its
                    // first parameter.
                    scope = payload as ScopeHandle
                }
                // Waits on whichever clause completes first, then polls again while the scope is active.
                while (true) {
                    // An inactive scope is the loop's only normal exit; the branch then ends with
                    // Unit.
                    if (!ScopeChecks.isActive(scope)) {
                        return Unit
                    }
                    val builder = SelectionBuilder(context)
                    // Each round builds a new selection with two clauses: one over poller.b()
                    // handled by ReceiveBranchLambda and one over poller.i.r() handled by
                    // AwaitBranchLambda.
                    SelectOps.addClause(builder, ClauseFactory.clauseOf(poller.b()), ReceiveBranchLambda(1, null, 0))
                    builder.register(poller.i.r(), AwaitBranchLambda(2, null, 4))
                    payload = scope
                    resumeLabel = 1
                    // selectReady is used when the builder's state is already a SelectionState;
                    // otherwise selectSuspending is used.
                    val selected = if (SelectionBuilder.stateUpdater.get(builder) is SelectionState) {
                        builder.selectReady(this)
                    } else {
                        builder.selectSuspending(this)
                    }
                    if (selected === suspended) {
                        return suspended
                    }
                    // The scope is stored again before each suspension so that either resume label
                    // can restore it.
                    payload = scope
                    resumeLabel = 2
                    if (poller.a(this) === suspended) {
                        return suspended
                    }
                }
                @Suppress("UNREACHABLE_CODE")
                Unit
            }
            28 -> {
                val suspended = SuspensionMarker.COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val loader = payload as ads_mobile_sdk.j01
                    val request = argument as HsdpPrewarmRequest
                    resumeLabel = 1
                    // Turns a callback API into a suspension: the waiter wraps the intercepted
                    // continuation, and prepare is called before the callback is registered.
                    val waiter = CancellableWaiter(1, ContinuationOps.intercepted(this))
                    waiter.prepare()
                    // completed starts false and is given to the f01 callback together with the
                    // waiter.
                    val completed = AtomicBoolean(false)
                    val callback = ads_mobile_sdk.f01(completed, waiter, 1)
                    // The prewarm call runs while holding the lock on the HsdpDeepLinkService
                    // instance taken from loader.c, with the request wrapped in a list.
                    synchronized(loader.c.value as HsdpDeepLinkService) {
                        (loader.c.value as HsdpDeepLinkService).prewarm(listOfNotNull(request), callback)
                    }
                    // awaitResult returns either the suspension marker, in which case the label-1
                    // resume finishes with Unit, or a value already available, in which case the
                    // branch ends at once.
                    val outcome = waiter.awaitResult()
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            else -> {
                // Fallback body for kind 29, which create and invoke also use for any unlisted
                // kind.
                val suspended = SuspensionMarker.COROUTINE_SUSPENDED
                val label = resumeLabel
                val pool: ads_mobile_sdk.fb2
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultChecks.throwOnFailure(result)
                        // Resuming at label 2 returns the result of pool.a unchanged.
                        return result
                    }
                    // The pool read at label 0 is kept in payload so the label-1 resume can use
                    // it.
                    pool = payload as ads_mobile_sdk.fb2
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val loader = argument as ads_mobile_sdk.jc1
                    pool = loader.g
                    val provider = loader.f
                    payload = pool
                    resumeLabel = 1
                    // The load result is an OperationResult, either returned directly or delivered
                    // as result on resume.
                    value = provider.load(this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                val outcome = value as OperationResult
                // A pu0 outcome becomes the body's result as is, and the pool is not called.
                if (outcome is ads_mobile_sdk.pu0) {
                    return outcome
                }
                // Any other outcome must be an xu0 carrying a d33 in b; other types fail the cast
                // with ClassCastException.
                val config = (outcome as ads_mobile_sdk.xu0).b as ads_mobile_sdk.d33
                payload = null
                resumeLabel = 2
                // The return of pool.a, suspension marker included, is the branch result; payload
                // is cleared first because nothing after this call needs the pool.
                pool.a(config, this)
            }
        }
    }
}
