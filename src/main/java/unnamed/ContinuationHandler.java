/*
 * A job-completion callback whose behaviour is picked by kind: kind 0 disposes a held resource,
 * kind 1 passes the cause to a held function, and any other kind resumes an awaiting continuation
 * with the job's final state, as a failure when that state is a FailedState.
 */
package unnamed;

import kotlin.Result$Companion;
import kotlin.jvm.functions.Function1;

public final class ContinuationHandler extends JobCompletionNode {
    public final int kind;

    public final Object handle;

    @Override
    public final boolean onCancelling() {
        // Every kind returns false here.
        switch (this.kind) {
            default:
                return false;
            case 1:
                return false;
            case 0:
                return false;
        }
    }

    @Override
    public final void invoke(Throwable t) {
        switch (this.kind) {
            default:
                Object result;
                Resumable continuation = (AwaitContinuation) this.handle;
                JobHandle job = getJob();
                // Reads the job's current state through the shared atomic updater, and that state
                // decides whether the continuation gets a value or a failure.
                Object obj = JobHandle.stateUpdater.get(job);
                if (obj instanceof FailedState) {
                    Result$Companion companion2 = ResultHolder.companion;
                    result = ResultFailures.createFailure(((FailedState)obj).cause);
                } else {
                    Result$Companion companion1 = ResultHolder.companion;
                    result = SerialKind2.unwrapState(obj);
                }
                continuation.resumeWith(result);
                return;
            case 1:
                ((Function1)this.handle).invoke(t);
                return;
            case 0:
                // Kind 0 breaks out of the switch to reach the dispose call below; the other cases
                // return before it.
                break;
        }
        ((DisposableResource)this.handle).dispose();
    }

    public ContinuationHandler(Object o, int i) {
        super();
        this.kind = i;
        this.handle = o;
    }
}
