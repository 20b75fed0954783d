/*
 * A future completed from outside by a result, a failure or another future. Each setter does one
 * compare-and-set of value from null, so only the first to succeed wins and later calls return
 * false.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class SettableFuture extends AbstractFuture {
    public boolean setResult(Object value) {
        // Null is stored as NULL_VALUE because a null value field means the future is not set yet.
        Object valueToSet = value == null ? AbstractFuture.NULL_VALUE : value;
        if (AbstractFuture.ATOMIC_HELPER.casValue(this, null, valueToSet)) {
            AbstractFuture.complete(this);
            return true;
        }
        return false;
    }

    public boolean setException(Throwable throwable) {
        // Wrapping the throwable in FailureHolder keeps a failure distinct from an ordinary
        // result.
        Object valueToSet = new FailureHolder(throwable);
        if (AbstractFuture.ATOMIC_HELPER.casValue(this, null, valueToSet)) {
            AbstractFuture.complete(this);
            return true;
        }
        return false;
    }

    public boolean setFuture(ListenableFuture future) {
        // Throws NullPointerException at once for a null future, before any state changes.
        future.getClass();
        Object localValue = this.value;
        if (localValue == null) {
            // A source that has already finished is copied directly, with no listener.
            if (future.isDone()) {
                Object value = AbstractFuture.getFutureValue(future);
                if (AbstractFuture.ATOMIC_HELPER.casValue(this, null, value)) {
                    AbstractFuture.complete(this);
                    return true;
                }
                return false;
            }
            // Otherwise value holds a ListenerRunnable, which ties this future to the source until
            // the listener copies the source's outcome.
            ListenerRunnable valueToSet = new ListenerRunnable(this, future);
            if (AbstractFuture.ATOMIC_HELPER.casValue(this, null, valueToSet)) {
                try {
                    future.addListener(valueToSet, DirectExecutor.INSTANCE);
                } catch (Throwable t) {
                    FailureHolder oomHolder;
                    try {
                        oomHolder = new FailureHolder(t);
                    } catch (Throwable oomThrowable) {
                        oomHolder = FailureHolder.FALLBACK;
                    }
                    // Replaces the pending marker with a failure only if the listener has not
                    // already set value; FALLBACK is used if even building the holder throws.
                    AbstractFuture.ATOMIC_HELPER.casValue(this, valueToSet, oomHolder);
                }
                // Returns true even when addListener failed, because this call still claimed the
                // future.
                return true;
            }
            localValue = this.value;
        }
        // If this future was cancelled first, the cancellation is passed on to the source with the
        // same mayInterrupt flag.
        if (localValue instanceof CancellationHolder) {
            future.cancel(((CancellationHolder) localValue).mayInterrupt);
        }
        return false;
    }
}
