/*
 * Provides a result service whose getResult returns null and whose shutdown only briefly takes the
 * instance lock; finalize calls shutdown before the superclass finalizer.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class NoOpService implements ResultService {
    static {
        // the instance is created but not kept
        new AtomicLong();
    }

    @Override
    public final ServiceResult getResult() {
        return null;
    }

    @Override
    public final void finalize() throws Throwable {
        try {
            this.shutdown();
        } finally {
            super.finalize();
        }
    }

    @Override
    public final void shutdown() {
        synchronized (this) {
            // no-op
        }
    }
}
