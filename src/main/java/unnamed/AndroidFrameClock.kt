/*
 * Gives coroutines a frame clock as a context element: withFrame suspends until the
 * Choreographer's next frame. The caller is then resumed with the result of the function passed
 * in. One choreographer is fetched at object initialization, and each withFrame call posts its own
 * callback to it.
 */
package unnamed

import android.view.Choreographer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

object AndroidFrameClock : ContextElement {
    /**
     * This is fetched once, on first access to the object, by blocking on the main immediate
     * dispatcher. The cast throws if the block returns anything other than a Choreographer.
     */
    val choreographer: Choreographer = CoroutineBuilders.runBlockingOn(
        MainDispatcherHolder.instance.immediate,
        DispatchedBlock(2, null, 1)
    ) as Choreographer

    /**
     * As a single element, fold applies the operation exactly once, to this object.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = operation(initial, this)
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = super.get(key)
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = super.minusKey(key)
    override fun plus(context: CoroutineContext): CoroutineContext = super.plus(context)

    override suspend fun <R> withFrame(function: (Long) -> R): R = suspendCancellableCoroutine { continuation ->
        val frameCallback = ResumingFrameCallback(continuation, function)
        choreographer.postFrameCallback(frameCallback)
        // The cancellation handler is built from the callback that was just posted, so it refers
        // to the same instance.
        continuation.invokeOnCancellation(MemberFilter(frameCallback, 16))
    }
}
