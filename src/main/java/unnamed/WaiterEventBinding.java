/*
 * Holds one ContinuationSink, fixed at construction, and shows it inside WaiterEB(...) from
 * toString.
 */
package unnamed;

public final class WaiterEventBinding {

    public final ContinuationSink waiter;

    public WaiterEventBinding(ContinuationSink continuationSink) {
        this.waiter = continuationSink;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + waiter + ")";
    }

}
