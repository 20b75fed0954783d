/*
 * Process-wide static state: a plain list, a copy-on-write set, and an enabled flag that starts
 * false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class GlobalListeners {
   public static final ArrayList listeners = new ArrayList<>();
   public static final CopyOnWriteArraySet observers = new CopyOnWriteArraySet<>();
   public static boolean enabled = false;
}
