/*
 * Runs one of fifteen bodies on a single argument, with each call site storing its captured values
 * in first and second. The bodies cover property collection, one-shot events, inset merging, tree
 * node attachment, result registry updates, delta flushing, counted view inset listeners,
 * lifecycle-bound composition, touch relaying, manifest building and activity results. Kinds 4, 5,
 * 6 and 9 return a disposable object for the caller to keep. The others return Unit, false or a
 * built value.
 */
package unnamed

import android.app.Activity
import android.graphics.Point
import android.os.Build
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginFragment
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Lambda

/**
 * One-argument lambda shared by several call sites; [kind] selects the body and
 * [first] / [second] hold the values it captured.
 */
@Suppress("UNCHECKED_CAST")
class SwitchLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds a kind 2 instance with the target as first and the selection as second.
     */
    constructor(
        node: InsetsNode,
        target: InsetsTarget,
        selection: InsetsSelection,
    ) : this(2, target, selection)

    /**
     * The return type varies by kind, so callers must cast the result to what their kind produces.
     */
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                PropertyCollector.putValue(o as PropertyCollector, first as PropertyKey, (second as ValueHolder).value)
                Unit
            }

            1 -> {
                // compareAndSet lets exactly one invocation consume a pending flag. Concurrent or
                // repeated calls after that skip the observer until pending is set to true again.
                if (((first as SingleEvent).pending as AtomicBoolean).compareAndSet(true, false)) {
                    (second as EventObserver).onEvent(o)
                }
                Unit
            }

            // Kind 2 merges insets in a fixed order: base, then extraFirst, extraSecond and
            // extraThird. Each step is combined onto the value accumulated so far.
            2 -> {
                val scope = o as InsetsScope
                val mask = (second as InsetsSelection).typeMask
                val target = first as InsetsTarget
                val source = target.source as InsetsSource

                // The base insets are always used; mask bits 1, 2 and 4 add the extra ones.
                val base = source.current()?.base

                // For mask 5 (bits 1 and 4), extraFirst is combined onto base, extraSecond stays
                // null and is combined as null, and extraThird is combined last. When base is
                // null, withFirst stays the bare extraFirst.
                var withFirst = if ((1 and mask.intValue) != 0) source.current()?.extraFirst else null
                if (base != null) withFirst = base.combine(withFirst)

                var withSecond = if ((2 and mask.intValue) != 0) source.current()?.extraSecond else null
                if (withFirst != null) withSecond = withFirst.combine(withSecond)

                var result: InsetsValue? = null
                if ((mask.intValue and 4) != 0) result = source.current()?.extraThird
                if (withSecond != null) result = withSecond.combine(result)

                // Insets are applied over the target's start and end only when some value was
                // found. With no base and no selected extras, nothing is applied.
                if (result != null) {
                    scope.applier.applyInsets(result, target.start, target.end)
                }
                Unit
            }

            3 -> {
                val collector = o as PropertyCollector

                // Kind 3 writes the fixed packed values first and the provider results afterwards.
                // A null list is skipped.
                val values = first as List<*>?
                if (values != null) {
                    val size = values.size
                    for (index in 0 until size) {
                        val pair = values[index] as Pair<*, *>
                        PropertyCollector.putPacked(
                            collector,
                            pair.component1() as PropertyKey,
                            (pair.component2() as PackedLong).packed,
                        )
                    }
                }

                val providers = second as List<*>?
                if (providers != null) {
                    val size = providers.size
                    for (index in 0 until size) {
                        val pair = providers[index] as Pair<*, *>
                        val key = pair.component1() as PropertyKey
                        // A missing provider function writes 0L for its key.
                        val function = pair.component2() as Function0<*>?
                        PropertyCollector.putPacked(
                            collector,
                            key,
                            if (function != null) (function.invoke() as PackedLong).packed else 0L,
                        )
                    }
                }
                Unit
            }

            4 -> {
                // Kind 4 launches a NodeAttachJob for the node in UNDISPATCHED mode and hands back
                // an EmptyDisposable.
                CoroutineLaunchers.launch(
                    first as LaunchScope,
                    null,
                    StartMode.UNDISPATCHED,
                    NodeAttachJob(second as TreeNode, null),
                    1,
                )
                EmptyDisposable()
            }

            5 -> {
                val node = first as TreeNode
                val child = second as TreeNode
                // The child is added immediately, and the returned DisposeAction of kind 5 carries
                // the same node and child.
                node.children.add(child)
                DisposeAction(5, node, child)
            }

            6 -> {
                // Kind 6 does no work now; it only packages first and second into a DisposeAction
                // of kind 6.
                DisposeAction(6, first, second)
            }

            7 -> {
                val outcome = o as TaskOutcome
                val guarded = first as GuardedRegistry
                val lock = guarded.lock
                val key = second as ResultKey
                // Holding the registry's lock keeps this store or remove from interleaving with
                // other code that uses the same lock. A failed outcome removes any stored entry
                // for the key.
                synchronized(lock) {
                    if (outcome.isSuccessful()) {
                        (guarded.registry as ResultRegistry).store(key, outcome)
                    } else {
                        (guarded.registry as ResultRegistry).remove(key)
                    }
                }
                Unit
            }

            8 -> {
                val accumulator = first as DeltaAccumulator
                // The pending delta is read and zeroed before the callback, so a delta added
                // during the callback waits for the next flush. For example, a pending 3.5 is
                // passed as 3.5 and leaves 0.
                val delta = accumulator.pendingDelta
                accumulator.pendingDelta = 0.0f
                (second as (Float) -> Any?).invoke(delta)
                Unit
            }

            9 -> {
                val host = first as InsetsListenerHost
                val view = second as View
                val listener = host.attachListener
                // Only the first attachment registers listeners, and every call increments
                // attachCount. Two invocations therefore register once and leave a count of 2.
                if (host.attachCount == 0) {
                    ViewInsetsSupport.registry
                    ViewInsetsCallbacks.register(view, listener)
                    // A view that is already attached gets no attach callback for the new
                    // listener, so insets are requested directly.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    ViewInsetsSupport.setInsetsListener(view, listener)
                }
                host.attachCount++
                DisposeAction(7, host, view)
            }

            10 -> {
                val owners = o as ViewTreeOwners
                val content = second as Function2<Any?, Any?, Unit>
                val host = first as HostComposition
                // A disposed host ignores new content.
                if (!host.isDisposed) {
                    val lifecycle = owners.lifecycleOwner.lifecycle
                    host.lastContent = content
                    // The first call attaches the lifecycle and adds the host as its observer.
                    // Later calls compose the new content right away, but only when the lifecycle
                    // is at least CREATED.
                    if (host.attachedLifecycle == null) {
                        host.attachedLifecycle = lifecycle
                        lifecycle.addObserver(host)
                    } else if ((lifecycle as LifecycleStateHolder).currentState.isAtLeast(LifecycleStage.CREATED)) {
                        val composition = host.composition
                        val wrapper = ContentWrapper(host, content, 1)
                        val composable = ComposableContent(-2000640158, wrapper, true)
                        // Composing into a disposed composition raises an illegal state error
                        // instead.
                        if (composition.disposed) {
                            ErrorHelpers.throwIllegalState("The composition is disposed")
                            throw NullPointerException()
                        }
                        composition.parentContext.composeInitial(composition, composable)
                    }
                }
                Unit
            }

            11 -> {
                // The event first goes to first's q when it is non-null.
                val event = o as MotionEvent
                (first as ads_mobile_sdk.cs2).q?.onTouchEvent(event)

                val tracker = second as ads_mobile_sdk.zp0
                val view = tracker.l
                if (view != null) {
                    val origin = IntArray(2)
                    view.getLocationOnScreen(origin)

                    // Converts screen coordinates to the view's local coordinates. For example,
                    // rawX 500 with the view's left edge at 120 on screen gives x 380.
                    val newX = event.rawX.toInt() - origin[0]
                    val newY = event.rawY.toInt() - origin[1]

                    val newPoint = Point(newX, newY)

                    // Working on a copy keeps the caller's event unmodified; the copy goes to
                    // tracker.d.b().a.
                    val newEvent = MotionEvent.obtain(event)
                    newEvent.setLocation(
                        newPoint.x.toFloat(),
                        newPoint.y.toFloat(),
                    )

                    tracker.d.b().a(newEvent)
                }
                false
            }

            12 -> {
                val manifest = o as ads_mobile_sdk.g1
                val update = second as ads_mobile_sdk.ue2
                // Passes the manifest with the update's b.name, c and a, and returns whatever
                // pe2.a returns.
                ads_mobile_sdk.pe2.a(manifest, update.b.name, update.c, update.a)
            }

            13 -> {
                val currentManifest = o as ads_mobile_sdk.g1
                val info = first as ads_mobile_sdk.wk0
                val value = second as String
                // Kind 13 edits a builder taken from the current manifest, calling builder.b()
                // before each change. The changes set info.a, the timestamp, Build.MODEL, the
                // count and the value string in that order, and builder.a() produces the result.
                val builder = currentManifest.n() as ads_mobile_sdk.au0

                builder.b()
                (builder.b as ads_mobile_sdk.g1).d(info.a)

                val timestamp = info.b
                builder.b()
                val withTimestamp = builder.b as ads_mobile_sdk.g1
                // Bit 2 is OR'd into the flags with the timestamp and bit 8 with the count, so
                // flags starting at 0 end at 10.
                ads_mobile_sdk.g1.f(withTimestamp, 2 or ads_mobile_sdk.g1.b(withTimestamp))
                ads_mobile_sdk.g1.g(withTimestamp, timestamp)

                builder.b()
                (builder.b as ads_mobile_sdk.g1).c(Build.MODEL)

                val count = info.d
                builder.b()
                val withCount = builder.b as ads_mobile_sdk.g1
                ads_mobile_sdk.g1.f(withCount, ads_mobile_sdk.g1.b(withCount) or 8)
                ads_mobile_sdk.g1.d(withCount, count)

                builder.b()
                (builder.b as ads_mobile_sdk.g1).b(value)

                builder.a() as ads_mobile_sdk.g1
            }

            else -> {
                // Any kind outside 0 to 13 lands here. An OK result is forwarded to the login
                // client under the Login request code, and any other result code finishes the
                // activity.
                val result = o as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    (first as LoginFragment).loginClient.onActivityResult(
                        CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
                        result.resultCode,
                        result.data,
                    )
                } else {
                    (second as FragmentActivity).finish()
                }
                Unit
            }
        }
    }
}
