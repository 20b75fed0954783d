/*
 * Mutable record of one service component's binding: a listener, a connected flag that starts
 * false, an empty ArrayDeque of pending items and a retry count starting at 0.
 */
package unnamed;

import android.content.ComponentName;

import java.util.ArrayDeque;

public final class ServiceBinding {
    public final ComponentName component;
    public ServiceListener listener;
    public boolean connected;
    public final ArrayDeque pendingQueue;
    public int retryCount;

    public ServiceBinding(ComponentName component) {
        connected = false;
        pendingQueue = new ArrayDeque<>();
        retryCount = 0;
        this.component = component;
    }
}
