/*
 * Resumes a dispatched continuation from a scheduler task. run installs the continuation's
 * thread-context elements and takes the state once. It then resumes with a job cancellation, the
 * stored exception or the unwrapped success value. Subclasses supply takeState, the delegate and
 * optional result unwrapping. Context is restored on both the normal and the throwing path, and
 * anything escaping is sent to the coroutine exception handler rather than to the scheduler.
 */
package unnamed

import java.util.concurrent.CancellationException

abstract class DispatchedTaskBase(@JvmField var resumeMode: Int) : SchedulerTask(0L, false) {
    abstract fun takeState(): Any?

    open fun onCancellation(cause: CancellationException?) {}

    open fun getExceptionalResult(state: Any?): Throwable? = (state as? CompletedExceptionally)?.cause

    open fun getSuccessfulResult(state: Any?): Any? = state

    abstract val delegate: Continuation2

    final override fun run() {
        try {
            // The cast throws for any other delegate type; that error reaches the outer catch and
            // is reported as fatal.
            val delegate = delegate as DispatchedContinuation
            val continuation = delegate.continuation
            val countOrElement = delegate.countOrElement
            val context = continuation.context
            val oldValue = ThreadContextUtils.updateThreadContext(context, countOrElement)
            val undispatchedCompletion: UndispatchedCoroutine? =
                if (oldValue !== ThreadContextUtils.NO_THREAD_ELEMENTS) {
                    UndispatchedSupport.updateUndispatchedCompletion(continuation, context, oldValue)
                } else {
                    null
                }
            try {
                val stateContext = continuation.context
                val state = takeState() // NOTE: Must take state in any case, even if cancelled
                val cause = getExceptionalResult(state)
                /*
                 * Check whether continuation was originally resumed with an exception.
                 * If so, it dominates cancellation, otherwise the original exception
                 * will be silently lost.
                 */
                // resume modes 1 and 2 are the cancellable ones
                val job = if (cause == null && (resumeMode == 1 || resumeMode == 2)) stateContext[ContextKeys.job] as Job? else null
                // A cancellable mode whose job is no longer active passes the job's cancellation
                // to onCancellation, then resumes with it as a failure.
                if (job != null && !job.isActive) {
                    val cancellation = job.getCancellationException()
                    onCancellation(cancellation)
                    continuation.resumeWith(Result.failure(cancellation))
                } else {
                    if (cause != null) continuation.resumeWith(Result.failure(cause))
                    else continuation.resumeWith(Result.success(getSuccessfulResult(state)))
                }
            } catch (e: Throwable) {
                // Restore before rethrowing; the rethrown error is then caught by this method's
                // outer handlers.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    ThreadContextUtils.restoreThreadContext(context, oldValue)
                }
                throw e
            }
            // With an undispatched completion present, the context is restored here only when
            // clearThreadContext returns true.
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                ThreadContextUtils.restoreThreadContext(context, oldValue)
            }
        } catch (e: DispatchException) {
            CoroutineExceptions.handleCoroutineException(delegate.context, e.originalCause)
        } catch (e: Throwable) {
            // Any other failure is reported as a fatal internal error
            handleFatalException(e)
        }
    }

    /**
     * Wraps the failure in CoroutinesInternalError naming this task and hands it to the handler
     * for the delegate's context.
     */
    fun handleFatalException(exception: Throwable) {
        val cause = CoroutinesInternalError("Fatal exception in coroutines machinery for $this. " +
            "Please read KDoc to 'handleFatalException' method and report this incident to maintainers", exception)
        CoroutineExceptions.handleCoroutineException(delegate.context, cause)
    }
}
