/*
 * Kotlin two-argument function that calls SharedUiUtils.TitledValueRow again with the four values
 * captured at construction and the Composer it receives. The first argument must be a Composer.
 * The second must be a non-null Integer; it is checked by the cast and then discarded.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker2 implements Function2 {
    public final int leftInset;
    public final int topInset;
    public final long startTime;
    public final long endTime;

    public ActionInvoker2(int leftInset, int topInset, long startTime, long endTime, int i) {
        this.leftInset = leftInset;
        this.topInset = topInset;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object currentTime) {
        Composer composer = (Composer) obj;
        ((Integer) currentTime).getClass();
        // The change flags are built from a fixed constant, not from the Integer passed in.
        int changed = ComposeUtils.updateChangedFlags(3457);
        SharedUiUtils.TitledValueRow(this.leftInset, this.topInset, this.startTime, this.endTime, composer, changed);
        return Unit.INSTANCE;
    }
}
