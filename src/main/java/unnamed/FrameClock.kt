/*
 * Suspends a coroutine until a Choreographer frame and resumes it with the result of onFrame. When
 * this clock's choreographer is the one held by the shared frameState, waiters are queued in that
 * state's callback list under its lock, and one shared frame callback is posted per batch.
 * Otherwise each waiter posts its own callback directly. Cancellation undoes the registration in
 * either path.
 */
package unnamed

import android.view.Choreographer
import kotlinx.coroutines.suspendCancellableCoroutine

class FrameClock(val choreographer: Choreographer, val frameState: FrameState) : ContextElement {
    override suspend fun <R> awaitFrame(onFrame: (Long) -> R): R {
        val thisFrame = frameState
        return suspendCancellableCoroutine {
            val frameContinuation = FrameContinuation(it, this, onFrame)

            if (thisFrame.choreographer == choreographer) {
                synchronized(thisFrame.lock) {
                    thisFrame.frameCallbacks.add(frameContinuation)

                    // The frameScheduled flag stops the shared callback from being posted twice
                    // before it fires. For example, three awaits in one frame add three
                    // continuations but post only once.
                    if (!thisFrame.frameScheduled) {
                        thisFrame.frameScheduled = true
                        thisFrame.choreographer.postFrameCallback(thisFrame.frameCallback)
                    }
                }

                it.invokeOnCancellation {
                    synchronized(thisFrame.lock) {
                        thisFrame.frameCallbacks.remove(frameContinuation)

                        // Removes the continuation from both lists so it is dropped wherever it
                        // sits when cancellation runs.
                        thisFrame.spareFrameCallbacks.remove(frameContinuation)
                    }
                }

            } else {
                choreographer.postFrameCallback(frameContinuation)
                it.invokeOnCancellation {
                    choreographer.removeFrameCallback(frameContinuation)
                }
            }
        }

    }
}
