/*
 * Gives a coroutine continuation a context and a cached, intercepted form of itself. intercepted()
 * builds a DispatchedContinuation around this object when the context has a
 * ContinuationInterceptor, uses this object otherwise, and stores the result for later calls.
 * releaseIntercepted() waits until that wrapper is no longer claimed, detaches any
 * CancellableContinuation it holds, and then marks the field with RemovedContinuation.INSTANCE.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

abstract class Continuation3 : BaseContinuationImpl {
    private val _context: CoroutineContext?

    @Transient
    private var intercepted: Continuation2<Any?>? = null

    constructor(completion: Continuation2<Any?>?, context: CoroutineContext?) : super(completion) {
        this._context = context
    }

    /**
     * A null completion leaves the context null, so reading context later throws.
     */
    constructor(completion: Continuation2<Any?>?) : this(completion, completion?.context)

    override val context: CoroutineContext
        get() = _context!!

    fun intercepted(): Continuation2<Any?> {
        val current = this.intercepted
        if (current == null) {
            val element = context[ContinuationInterceptor]
            val continuationImpl: Continuation2<Any?> = if (element != null) DispatchedContinuation(element as ContextDispatcher, this) else this
            this.intercepted = continuationImpl
            return continuationImpl
        }
        return current
    }

    override fun releaseIntercepted() {
        val current = this.intercepted
        // Nothing needs releasing when intercepted() was never called or found no interceptor,
        // since the field is then null or this.
        if (current != null && current !== this) {
            val element = context[ContinuationInterceptor]!!
            val dispatched = current as DispatchedContinuation<*>
            val updater: AtomicReferenceFieldUpdater<DispatchedContinuation<*>, Any> = DispatchedContinuation.reusableContinuationUpdater
            // wait until the reusable continuation is no longer claimed
            do {} while (updater[dispatched] === DispatchedSymbols.REUSABLE_CLAIMED)
            val obj = updater[dispatched]
            val cancellable = obj as? CancellableContinuation
            if (cancellable != null) {
                cancellable.detachChild()
            }
        }
        this.intercepted = RemovedContinuation.INSTANCE
    }
}
