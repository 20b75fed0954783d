/*
 * Continuation that, when resumed, stores the result, sets the top bit of label, and calls the
 * owner's suspendFor with zero and itself.
 */
package unnamed;

public final class SuspendLambdaContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final TimedSuspender owner;

    public SuspendLambdaContinuation(TimedSuspender owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.suspendFor(0L, this);
    }
}
