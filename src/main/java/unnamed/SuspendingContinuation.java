/*
 * Continuation that re-enters SuspendingOwner.execute with the result stored in code and the sign
 * bit of resumeState set.
 */
package unnamed;

public final class SuspendingContinuation extends ox0 {
    public Object code;
    public int resumeState;
    public final SuspendingOwner owner;

    public SuspendingContinuation(SuspendingOwner owner, ox0 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.code = result;
        this.resumeState |= Integer.MIN_VALUE;
        // The other arguments are fixed placeholders; on this path execute receives its state
        // through this continuation.
        Object theResult = this.owner.execute(null, 0, 0L, this);
        // A suspension marker is passed through unchanged, and any other value is wrapped in
        // SuccessResult.
        if (theResult == zy0.COROUTINE_SUSPENDED) {
            return theResult;
        } else {

            return new SuccessResult(theResult);
        }
    }
}
