/*
 * Continuation state for a suspending call: invokeSuspend stores the resumed result, sets the sign
 * bit of stateFlags, and calls owner.handle again with 0f and this object.
 */
package unnamed;

public final class SuspendInvokeState extends Continuation3 {
    public Object result;
    public SuspendFloatHandler ownerRef;
    public final SuspendFloatHandler owner;
    public int stateFlags;

    public SuspendInvokeState(SuspendFloatHandler handler, Continuation3 continuation) {
        super(continuation);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        stateFlags |= Integer.MIN_VALUE;
        return owner.handle(0f, this);
    }



}
