package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Context element that waits until [gate] is open before handing the call to [delegate].
 */
class SerializedContextElement(
    val delegate: ContextElement,
) : ContextElement {

    /**
     * The gate is checked before each call so callers queue behind it instead of reaching the
     * delegate while it is closed.
     */
    val gate: Semaphore2 = Semaphore2(3, false)

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation.invoke(initial, this)

    @Suppress("UNCHECKED_CAST")
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        kotlin.coroutines.e.b(this, key) as E?

    override suspend fun withExclusiveAccess(function: Function1<Any?, Any?>): Any? {
        // Availability is read under the gate's lock, but the lock is released before parking. The
        // availability is read again under the lock before the waiter is added.
        val free = synchronized(gate.lock) { gate.available }
        if (!free) {
            // Park until the gate opens; the waiter is removed again if the caller is cancelled.
            suspendCancellableCoroutine<Unit> { continuation ->
                synchronized(gate.lock) {
                    if (gate.available) continuation.resume(Unit) else gate.waiters.add(continuation)
                }
                // Cancellation runs this action to take the continuation back out of the waiters,
                // so cancelled callers do not stay queued.
                continuation.invokeOnCancellation(IndexedAction(20, gate, continuation))
            }
        }
        // Reached either right away when the gate is free or after resumption. A cancelled wait
        // throws instead of reaching the delegate.
        return delegate.withExclusiveAccess(function)
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        kotlin.coroutines.e.c(this, key)

    override fun plus(context: CoroutineContext): CoroutineContext =
        kotlin.coroutines.e.d(this, context)
}
