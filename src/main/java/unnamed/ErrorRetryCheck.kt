/*
 * Acts as a suspending retry predicate taking a collector, the failure cause and an attempt
 * number. Each invoke builds a fresh instance that carries the cause and runs invokeSuspend on it.
 * That method is a two-state machine: state 0 starts a delay and may suspend, and state 1 resumes
 * after the delay. Both variant values run the same logic.
 */
package unnamed

import java.io.IOException

import kotlin.Unit

// Retry predicate: waits (5 s for a RetryableException, 10 s otherwise), then retries only on I/O errors.
class ErrorRetryCheck(i: Int, nx: Continuation2, variant: Int) : SuspendLambdaBase(i, nx), Function4<FlowCollector<*>, Throwable, Long, Continuation2, Any?> {
    /**
     * 0 means not started and 1 means waiting on the delay; any other value makes invokeSuspend
     * throw IllegalStateException.
     */
    var state: Int = 0
    var error: Throwable? = null
    val variant: Int = variant

    override fun invoke(collector: FlowCollector<*>, cause: Throwable, attempt: Long, continuation: Continuation2): Any? {
        return when (variant) {
            0 -> {
                val check = ErrorRetryCheck(4, continuation, 0)
                check.error = cause
                check.invokeSuspend(Unit)
            }
            else -> {
                val check = ErrorRetryCheck(4, continuation, 1)
                check.error = cause
                check.invokeSuspend(Unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                val suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                val label = state
                val cause: Throwable?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    cause = error
                    CoreUtils.throwOnFailure(result)
                } else {
                    CoreUtils.throwOnFailure(result)
                    cause = error
                    // For example, an IllegalStateException cause waits 10 000 ms, then yields
                    // false.
                    val delayMs: Long = if (cause is RetryableException) 5000L else 10000L
                    error = cause
                    // The state is set before delaying so that a resumption enters the label-1
                    // branch and reads the cause back from error.
                    state = 1
                    if (DelayHelper.delay(delayMs, this) == suspended) {
                        return suspended
                    }
                }
                // True only for an IOException cause, returned either right after a delay that did
                // not suspend or on resumption.
                return cause is IOException
            }
            else -> {
                val suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                val label = state
                val cause: Throwable?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    cause = error
                    CoreUtils.throwOnFailure(result)
                } else {
                    CoreUtils.throwOnFailure(result)
                    cause = error
                    val delayMs: Long = if (cause is RetryableException) 5000L else 10000L
                    error = cause
                    state = 1
                    if (DelayHelper.delay(delayMs, this) == suspended) {
                        return suspended
                    }
                }
                return cause is IOException
            }
        }
    }
}
