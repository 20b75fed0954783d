/*
 * Continuation created for owner.load. Resuming it stores the result and calls load again with
 * this object as its continuation.
 */
package unnamed;

public final class SuspendInvocation extends Continuation3 {
    public int count;
    public Object savedState;
    public int index;
    public int suspendState;
    public LongRef firstStep;
    public double amount;
    public AdsRequestHolder secondStep;
    public Object lastResult;
    public final LanguageAdapterHolder owner;

    public SuspendInvocation(LanguageAdapterHolder languageAdapterHolder, Continuation3 continuation) {
        super(continuation);
        owner = languageAdapterHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        lastResult = obj;
        // Sets the highest bit of suspendState and keeps the lower bits, then re-enters load. The
        // other arguments to load are zero or null.
        suspendState |= Integer.MIN_VALUE;
        return owner.load(0, 0L, 0.0d, null, this);
    }
}
