/*
 * Wraps one HashMap, created empty for each instance and exposed directly.
 */
package unnamed;

import java.util.HashMap;

public final class HashMapHolder {

    public final HashMap cache;

    public HashMapHolder() {
        this.cache = new HashMap<>();
    }
}
