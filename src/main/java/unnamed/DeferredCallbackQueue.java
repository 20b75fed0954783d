/*
 * Listener decorator that holds incoming call events as runnables in a pending list until the
 * ready flag is set, then forwards them to the wrapped delegate. Close and header events always go
 * through runOrQueue, while ready and message events call the delegate directly once ready is
 * already true.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DeferredCallbackQueue
implements ClientCallListener {
    public final ClientCallListener delegate;
    public List pending = new ArrayList();
    /**
     * Volatile so the unlocked reads in onReady and onMessage see a flag set by another thread.
     */
    public volatile boolean ready;

    @Override
    public final void onClose(CallStatus status, ProgressState progress, CallMetadata metadata) {
        this.runOrQueue(new CloseDispatchTask(this, status, progress, metadata, 2));
    }

    @Override
    public final void onHeaders(CallMetadata metadata) {
        this.runOrQueue(new ListenerDispatchTask(19, this, metadata));
    }

    @Override
    public final void onReady() {
        if (this.ready) {
            this.delegate.onReady();
        } else {
            this.runOrQueue(new ReadyDispatchTask(this, 13));
        }
    }

    @Override
    public final void onMessage(ToolbarDelegate toolbarDelegate) {
        if (this.ready) {
            this.delegate.onMessage(toolbarDelegate);
        } else {
            this.runOrQueue(new ListenerDispatchTask(18, this, toolbarDelegate));
        }
    }

    public final void runOrQueue(Runnable runnable) {
        // The flag is read and the task appended under this object's monitor; once ready, the task
        // runs on the caller's thread outside the lock.
        synchronized (this) {
            if (!this.ready) {
                this.pending.add(runnable);
                return;
            }
        }
        runnable.run();
    }

    public DeferredCallbackQueue(ClientCallListener clientCallListener) {
        this.delegate = clientCallListener;
    }
}
