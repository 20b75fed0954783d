/*
 * Continuation wrapper that forwards most calls to a delegate CancellableContinuation while tying
 * resumption to an owning Job. A successful resume clears the job's owner slot through
 * Job.ownerUpdater and hands the delegate a cancellation handler built from the job and this
 * wrapper.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class JobParent
implements ContinuationInterceptor,
ContinuationSink {
    public final CancellableContinuation delegate;
    public final Job owner;

    @Override
    public final void invokeOnCancellation(CancellationSegment segment, int index) {
        this.delegate.invokeOnCancellation(segment, index);
    }

    @Override
    public final boolean cancel(Throwable cause) {
        return this.delegate.cancel(cause);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.context;
    }

    @Override
    public final void resume(Object value, Function3 onCancellation) {
        // The cast requires value to be Unit; anything else throws ClassCastException.
        Unit unit = (Unit)value;
        // Unlike tryResume, the owner slot is cleared unconditionally and before the delegate
        // resumes.
        Job.ownerUpdater.set(this.owner, null);
        CancellationHandler handler = new CancellationHandler(new ActionRouter(this.owner, this), 0);
        CancellableContinuation continuation = this.delegate;
        // The handler built above takes the place of the onCancellation argument, and the delegate
        // keeps its own resumeMode.
        continuation.resumeImpl(unit, continuation.resumeMode, handler);
    }

    @Override
    public final boolean isActive() {
        return this.delegate.isActive();
    }

    @Override
    public final void completeResume(Object token) {
        this.delegate.completeResume(token);
    }

    @Override
    public final ResumeToken tryResume(Object value, Function3 onCancellation) {
        Unit unit = (Unit)value;
        Job job = this.owner;
        CancellationHandler handler = new CancellationHandler(job, this);
        ResumeToken token = this.delegate.tryResumeImpl(unit, handler);
        // A null token means the delegate declined the resume, so the job keeps its owner.
        if (token != null) {
            Job.ownerUpdater.set(job, null);
        }
        return token;
    }

    @Override
    public final void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }

    public JobParent(Job job, CancellableContinuation cancellableContinuation) {
        this.owner = job;
        this.delegate = cancellableContinuation;
    }
}
