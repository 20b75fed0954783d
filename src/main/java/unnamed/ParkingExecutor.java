/*
 * Runs queued tasks on whichever thread calls drainQueue, and parks that thread while the queue is
 * empty. execute enqueues a task and unparks the thread published in runner. If runner holds
 * SENTINEL, the task is taken back out and may be rejected.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.locks.LockSupport;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ParkingExecutor extends ConcurrentLinkedQueue implements Executor {
    public static final Logger LOGGER = Logger.getLogger(ParkingExecutor.class.getName());
    public static final Object SENTINEL = new Object();
    public volatile Object runner;

    public final void drainQueue() {
        try {
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
            Runnable runnable = (Runnable) poll();
            if (runnable == null) {
                // The thread is published before it polls again and parks, so execute can wake it;
                // the finally clears it so no later unpark targets a thread that has left.
                runner = Thread.currentThread();
                try {
                    while (true) {
                        runnable = (Runnable) poll();
                        if (runnable != null) {
                            break;
                        }
                        LockSupport.park(this);
                        if (Thread.interrupted()) {
                            throw new InterruptedException();
                        }
                    }
                } finally {
                    runner = null;
                }
            }
            // A task that throws is logged, and the loop keeps going until the queue is empty.
            do {
                try {
                    runnable.run();
                } catch (Throwable e) {
                    LOGGER.log(Level.WARNING, "Runnable threw exception", e);
                }
                runnable = (Runnable) poll();
            } while (runnable != null);
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        add(runnable);
        Object runner = this.runner;
        // Adding the task before reading runner means a drainer either sees it on its next poll or
        // is unparked; a null runner makes unpark do nothing.
        if (runner != SENTINEL) {
            LockSupport.unpark((Thread) runner);
            return;
        }
        if (remove(runnable) && ExecutorConfig.rejectAfterShutdown) {
            throw new RejectedExecutionException();
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
