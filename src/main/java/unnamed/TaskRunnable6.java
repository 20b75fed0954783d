/*
 * Runnable whose behavior is chosen by kind, and kind is fixed by the constructor used. Kind 0
 * comes from a ListenerState and calls the listener's onReady inside a trace session. Kind 1 runs
 * its payload as a Dispatcher. Kind 2 drains an ExecutionQueue's pending runnables. Every
 * constructor passes options and the constant 2 to TaskBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TaskRunnable6 extends TaskBase {
    public final int kind;
    public final Object payload;

    public TaskRunnable6(TaskAction dispatcherAction, TaskOptions dispatcherOptions) {
        super(dispatcherOptions, 2);
        this.kind = 1;
        this.payload = dispatcherAction;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                ListenerState state = (ListenerState) this.payload;
                TraceSession.enter();
                TraceSession.lock.getClass();
                try {
                    // onReady is skipped once a status is set. If onReady throws, the error
                    // becomes a status carrying the cause and closes the call's handler, and since
                    // status is now set, later runs skip onReady.
                    if (state.status == null) {
                        try {
                            state.listener.onReady();
                        } catch (Throwable t) {
                            state.status = Status.f.withCause(t).withDescription("Failed to call onReady.");
                            state.call.handler.closeWith(state.status);
                        }
                    }
                    return;
                } finally {
                    // Running in finally keeps exit paired with enter even when closeWith throws.
                    TraceSession.exit();
                }
            }
            case 1: {
                ((Dispatcher) this.payload).run();
                return;
            }
            default: {
                ExecutionQueue executionQueue = (ExecutionQueue) this.payload;
                executionQueue.getClass();
                List<Runnable> runnables = new ArrayList();
                while (true) {
                    // Under the lock, pending is swapped with the local list, and the runnables
                    // are then run outside the lock. Runnables queued in the meantime land in the
                    // swapped-in list and are picked up on the next pass. pending must be non-null
                    // on entry.
                    synchronized (executionQueue) {
                        if (executionQueue.pending.isEmpty()) {
                            // The queue is marked ready, with pending set to null, only when a
                            // pass finds nothing queued.
                            executionQueue.pending = null;
                            executionQueue.ready = true;
                            return;
                        }
                        List<Runnable> previousRunnables = executionQueue.pending;
                        executionQueue.pending = runnables;
                        runnables = previousRunnables;
                    }
                    Iterator iterator = runnables.iterator();
                    while (iterator.hasNext()) {
                        ((Runnable) iterator.next()).run();
                    }
                    // Clearing the list lets it be swapped back in as the queue's empty pending
                    // list on the next pass.
                    runnables.clear();
                }
            }
        }
    }

    public TaskRunnable6(Dispatcher dispatcher, ExecutionQueue executionQueue) {
        super(dispatcher.options, 2);
        this.kind = 2;
        this.payload = executionQueue;
    }

    public TaskRunnable6(ListenerState listenerState) {
        super(listenerState.call.options, 2);
        this.kind = 0;
        this.payload = listenerState;
    }
}
