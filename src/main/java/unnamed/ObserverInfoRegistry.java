/*
 * Indexes observer methods by lifecycle event and calls them through reflection. The constructor
 * inverts the given observer-to-event map into one list per event, and invokeCallbacks takes such
 * a list and calls each method on the target with no argument, the source, or the source and the
 * event, as its callType says.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObserverInfoRegistry {
  public final HashMap mObserverToEvent;
  public final HashMap mEventToObservers = new HashMap();

  public ObserverInfoRegistry(HashMap observerToEvent) {
    // The caller's map itself is kept, but the per-event index is built once here, so later
    // changes to the map do not reach it.
    this.mObserverToEvent = observerToEvent;

    for (Map.Entry entry : (Set<Map.Entry>) observerToEvent.entrySet()) {
        LifecycleEvent e = (LifecycleEvent)entry.getValue();

        List list = (List)mEventToObservers.get(e);
        if (list == null) {
            list = new ArrayList();
            mEventToObservers.put(e, list);
        }

        // Keys must be ObserverMethod objects, since invokeCallbacks casts each list entry to that
        // type; each list keeps the map's iteration order.
        list.add(entry.getKey());
    }
  }

  public static void invokeCallbacks(
          List list, LifecycleHost source, LifecycleEvent event, Object target) {
    if (list == null) {
        return;
    }
    // Walks from the end, so the last observer added for an event runs first; a callType other
    // than 0, 1 or 2 is skipped silently.
    for (int i = list.size() - 1; i >= 0; i--) {
        ObserverMethod info = (ObserverMethod)list.get(i);
        Method method = info.method;

        try {
            int kind = info.callType;
            if (kind == 0) {
                method.invoke(target);
            } else if (kind == 1) {
                method.invoke(target, source);
            } else if (kind == 2) {
                method.invoke(target, source, event);
            }
        } catch (InvocationTargetException e) {
            // The cause is unwrapped so the observer's own exception, not the reflection wrapper,
            // becomes the cause.
            throw new RuntimeException("Failed to call observer method", e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
  }
}
