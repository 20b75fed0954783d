/*
 * Bundles five suspending actions into one coroutine body, with caseIndex choosing the action and
 * label recording how far it got across suspensions. invoke calls create to build a fresh instance
 * bound to the new continuation and then runs invokeSuspend on it. Every branch stores what it
 * needs after resuming in value or target before it sets label and calls a suspending function. A
 * call that returns COROUTINE_SUSPENDED makes invokeSuspend return the same marker, and the later
 * resume re-enters invokeSuspend, which jumps by label to the step after that suspension.
 */
package unnamed

import ads_mobile_sdk.dr
import ads_mobile_sdk.lu2
import ads_mobile_sdk.q22
import android.net.Network
import android.net.NetworkCapabilities
import android.view.ViewGroup
import android.view.ViewParent

class SuspendingActionLambda : BaseSuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine: 0 before the first run, then 1 or 2 after a suspension
     * depending on the branch; any other value on resume throws.
     */
    var label: Int = 0
    val caseIndex: Int
    /**
     * The argument to PressEvent in case 0, the amount converted to an axis value in case 1, the
     * delay in cases 2 and 4, and passed straight to monitor.a in case 3.
     */
    val durationMs: Long
    val payload: Any?
    var value: Any? = null
    var target: Any? = null

    /**
     * Used for cases 2 and 4, which never read target.
     */
    constructor(durationMs: Long, payload: Any?, completion: CoroutineContinuation, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.durationMs = durationMs
        this.payload = payload
    }

    /**
     * Used for cases 0 and 1, which read target as the node or the scroll logic.
     */
    constructor(target: Any?, durationMs: Long, payload: Any?, completion: CoroutineContinuation, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.target = target
        this.durationMs = durationMs
        this.payload = payload
    }

    /**
     * Fixes caseIndex at 3 and spreads the network arguments over value, target and payload.
     */
    constructor(value: q22?, durationMs: Long, target: Network?, payload: NetworkCapabilities?, completion: CoroutineContinuation) : super(2, completion) {
        this.caseIndex = 3
        this.value = value
        this.durationMs = durationMs
        this.target = target
        this.payload = payload
    }

    /**
     * Copies the constructor arguments into a new instance for the given continuation. Only case 1
     * keeps input, as the scroll scope read on its first run; case 2 and the default rebuild
     * without target, which those branches do not read.
     */
    override fun create(input: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        when (caseIndex) {
            0 -> return SuspendingActionLambda(target, durationMs, payload, completion, 0)
            1 -> {
                val lambda = SuspendingActionLambda(target, durationMs, payload, completion, 1)
                lambda.value = input
                return lambda
            }
            2 -> return SuspendingActionLambda(durationMs, payload, completion, 2)
            3 -> return SuspendingActionLambda(this.value as q22?, durationMs, target as Network?, payload as NetworkCapabilities?, completion)
            else -> return SuspendingActionLambda(durationMs, payload, completion, 4)
        }
    }

    /**
     * Cases 2 and the default skip create and build the instance directly, dropping scope, which
     * those branches never read.
     */
    override operator fun invoke(scope: Any?, completion: Any?): Any? {
        return when (caseIndex) {
            0 -> (create(scope, completion as CoroutineContinuation) as SuspendingActionLambda).invokeSuspend(Unit)
            1 -> (create(scope, completion as CoroutineContinuation) as SuspendingActionLambda).invokeSuspend(Unit)
            2 -> SuspendingActionLambda(durationMs, payload, completion as CoroutineContinuation, 2).invokeSuspend(Unit)
            3 -> (create(scope, completion as CoroutineContinuation) as SuspendingActionLambda).invokeSuspend(Unit)
            else -> SuspendingActionLambda(durationMs, payload, completion as CoroutineContinuation, 4).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                val pressNode = this.target as ClickablePressNode
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = this.label
                if (state == 0) {
                    ResultUtils.throwOnFailure(result)
                    // Starts cleared; the visitor built over it is the only thing the walk below
                    // hands it to, and its value afterwards decides whether the press is delayed.
                    val inScrollable = BooleanHolder(0)
                    val visitor = TraversalLambda(inScrollable, 0)
                    val selfNode = pressNode.node
                    // Walking requires an attached node; a detached one throws before anything is
                    // emitted.
                    if (!selfNode.isAttached) {
                        throw IllegalStateException("visitAncestors called on an unattached node")
                    }
                    var current: ModifierNode? = selfNode.parent
                    var layoutNode: LayoutTreeNode? = NodeUtils.requireLayoutNode(pressNode)
                    // Walks the ancestors; 0x40000 marks traversable nodes
                    ancestors@ while (layoutNode != null) {
                        // Skips a layout node's whole chain when its head reports no traversable
                        // kind among its children, so the per-node scan runs only where a match is
                        // possible.
                        if (((layoutNode.nodes.head as ModifierNode).aggregateChildKindSet and 0x40000) != 0) {
                            while (current != null) {
                                if ((current.kindSet and 0x40000) != 0) {
                                    var stack: NodeVector? = null
                                    // Scans one chain node and its delegates depth-first, using
                                    // stack only when a node has more than one traversable
                                    // delegate.
                                    var candidate: ModifierNode? = current
                                    while (candidate != null) {
                                        if (candidate is TraversableModifierNode) {
                                            val key = candidate.traverseKey()
                                            val keepGoing: Boolean
                                            // Only a node whose traverse key equals the scrollable
                                            // container key counts; the visitor sees it and the
                                            // whole ancestor walk ends, so at most one match is
                                            // visited.
                                            if (ScrollableContainerKeys.TRAVERSE_KEY == key) {
                                                visitor.invoke(candidate)
                                                keepGoing = false
                                            } else {
                                                keepGoing = true
                                            }
                                            if (!keepGoing) {
                                                break@ancestors
                                            }
                                        } else if ((candidate.kindSet and 0x40000) != 0 && candidate is DelegatingModifierNode) {
                                            var delegate = candidate.delegate
                                            var count = 0
                                            while (delegate != null) {
                                                if ((delegate.kindSet and 0x40000) != 0) {
                                                    // A single flagged delegate replaces candidate
                                                    // directly; from the second on, the held candidate
                                                    // and each further delegate go onto a stack created
                                                    // lazily with room for 16.
                                                    if (++count == 1) {
                                                        candidate = delegate
                                                    } else {
                                                        if (stack == null) {
                                                            stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                        }
                                                        if (candidate != null) {
                                                            stack.add(candidate)
                                                            candidate = null
                                                        }
                                                        stack.add(delegate)
                                                    }
                                                }
                                                delegate = delegate.child
                                            }
                                            // With exactly one flagged delegate the scan continues
                                            // with it without touching the stack; otherwise the
                                            // next node comes from pop, and the loop ends once
                                            // that yields null.
                                            if (count == 1) {
                                                continue
                                            }
                                        }
                                        candidate = NodeUtils.pop(stack)
                                    }
                                }
                                current = current.parent
                            }
                        }
                        // After the chain is exhausted, moves to the parent layout node and
                        // resumes from the tail of its chain; a missing chain leaves current null,
                        // and a null layout node ends the walk.
                        layoutNode = layoutNode.parentNode()
                        if (layoutNode != null) {
                            val chain = layoutNode.nodes
                            if (chain != null) {
                                current = chain.tail as TailNode
                                continue
                            }
                        }
                        current = null
                    }
                    val delayPress: Int
                    // Outside any scrollable container, falls back to the Android view hierarchy:
                    // the press is delayed if any ancestor ViewGroup returns true from
                    // shouldDelayChildPressedState, and the climb stops at the first parent that
                    // is not a ViewGroup.
                    if (!inScrollable.value) {
                        var parent: ViewParent? = NodeViews.requireView(pressNode).parent
                        val inDelayingView: Int
                        while (true) {
                            if (parent == null || parent !is ViewGroup) {
                                inDelayingView = 0
                                break
                            }
                            val group = parent as ViewGroup
                            if (group.shouldDelayChildPressedState()) {
                                inDelayingView = 1
                                break
                            }
                            parent = group.parent
                        }
                        if (inDelayingView == 0) {
                            delayPress = 0
                        } else {
                            delayPress = 1
                        }
                    } else {
                        delayPress = 1
                    }
                    // Sets label to 1 before delaying so a resume lands in the state 1 branch,
                    // which only rethrows a failure and falls through to emitting the press.
                    if (delayPress != 0) {
                        val delay = ClickableTiming.TAP_INDICATION_DELAY
                        this.label = 1
                        if (Delays.delayDuration(delay, this) === suspended) {
                            return suspended
                        }
                    }
                } else {
                    // State 2 means emit suspended: the press saved in value is recorded as
                    // pressInteraction only after the emission completes.
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        val pending = this.value as PressEvent
                        ResultUtils.throwOnFailure(result)
                        pressNode.pressInteraction = pending
                        return Unit
                    }
                    ResultUtils.throwOnFailure(result)
                }
                // Reached directly when no delay applies, or after the delay; value holds the
                // press so it survives a suspension in emit.
                val press = PressEvent(durationMs)
                val emitter = payload as InteractionEmitter
                this.value = press
                this.label = 2
                if (emitter.emit(press, this) === suspended) {
                    return suspended
                }
                // emit finished without suspending, so the press is recorded right away.
                pressNode.pressInteraction = press
                return Unit
            }
            1 -> {
                // Animates a spring from 0 toward the axis value of durationMs with zero initial
                // velocity; the step lambda receives the float holder from payload, the logic and
                // the scroll scope stored by create.
                val logic = this.target as ScrollGestureLogic
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = this.value as ScrollStepScope
                    val targetValue = logic.toAxisValue(durationMs)
                    val step = AnimationStepLambda(payload as FloatHolder, 2, logic, scope)
                    this.label = 1
                    val spec = AnimationSpecs.spring(0.0f, 0.0f, null, 7)
                    val converter = VectorConverters.FLOAT_CONVERTER
                    val start: Float = 0.0f
                    val end: Float = targetValue
                    val initialVelocity: Float = 0.0f
                    @Suppress("UNCHECKED_CAST")
                    val toVector = converter.convertToVector as (Any?) -> Any?
                    val velocity = toVector.invoke(initialVelocity) as AnimationVectorValue?
                    val vector = velocity ?: AnimationVectors.newInstance(toVector.invoke(start) as AnimationVectorValue)
                    val animation = TargetAnimation(spec, converter, start, end, vector)
                    // label was set to 1 before this call, so a resume after the animation
                    // suspends enters the state 1 branch, which only rethrows any failure and
                    // returns Unit.
                    var animated = Animations.animate(AnimationStateHolder(converter, start, vector, 56), animation, Long.MIN_VALUE, AnimationBlockLambda(step), this)
                    if (animated !== suspended) {
                        animated = Unit
                    }
                    if ((if (animated !== suspended) Unit else animated) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            2 -> {
                // Waits durationMs, then takes owner.h as a lock and, while holding it, sets j
                // from b() and clears k.
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = this.label
                val owner: dr
                val lock: AsyncLock
                // Resuming after the lock was granted: owner and lock come back from target and
                // value, stored there because locals do not survive a suspension.
                if (state == 2) {
                    owner = this.target as dr
                    lock = this.value as AsyncLock
                    ResultUtils.throwOnFailure(result)
                } else {
                    if (state != 0) {
                        if (state != 1) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultUtils.throwOnFailure(result)
                    } else {
                        ResultUtils.throwOnFailure(result)
                        this.label = 1
                        // A resume after this delay enters the state 1 branch and continues
                        // straight to acquiring the lock.
                        if (Delays.delay(durationMs, this) === suspended) {
                            return suspended
                        }
                    }
                    owner = payload as dr
                    lock = owner.h
                    this.value = lock
                    this.target = owner
                    this.label = 2
                    if (lock.lock(this) === suspended) {
                        return suspended
                    }
                }
                // The finally releases the lock even if b() throws, so a failure here does not
                // leave the lock held.
                try {
                    owner.j = owner.b()
                    owner.k = null
                    return Unit
                } finally {
                    lock.unlock(null)
                }
            }
            3 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Hands the stored monitor, network and capabilities to monitor.a along with
                    // false; its result is not used, and a resume simply returns Unit.
                    val monitor = this.value as q22
                    val network = this.target as Network?
                    val capabilities = payload as NetworkCapabilities?
                    this.label = 1
                    if (monitor.a(this.durationMs, network, capabilities, false, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                // Same delay-then-lock shape as case 2, but with owner.e as the lock; only the
                // read of owner.h happens while it is held.
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = this.label
                val owner: lu2
                val lock: AsyncLock
                if (state == 2) {
                    owner = this.target as lu2
                    lock = this.value as AsyncLock
                    ResultUtils.throwOnFailure(result)
                } else {
                    if (state != 0) {
                        if (state != 1) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultUtils.throwOnFailure(result)
                    } else {
                        ResultUtils.throwOnFailure(result)
                        this.label = 1
                        if (Delays.delay(durationMs, this) === suspended) {
                            return suspended
                        }
                    }
                    owner = payload as lu2
                    lock = owner.e
                    this.value = lock
                    this.target = owner
                    this.label = 2
                    if (lock.lock(this) === suspended) {
                        return suspended
                    }
                }
                val signal: PendingSignal = try {
                    owner.h
                } finally {
                    lock.unlock(null)
                }
                // signal runs after the lock is released, so whatever it triggers does not run
                // while this coroutine holds the lock.
                signal.signal()
                return Unit
            }
        }
    }
}
