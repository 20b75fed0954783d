/*
 * Wraps an object kept in the inherited field b as a String-keyed store: getEntries hands back a
 * read-only Map view, and putEntry and removeEntry throw NullPointerException on a null key, call
 * the inherited b() first, and then update the object returned by q().
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public final class CacheMap extends ads_mobile_sdk.au0 {
    public CacheMap(ads_mobile_sdk.cu0 instance) {
        super(instance);
    }

    public final Map getEntries() {
        return Collections.unmodifiableMap(Collections.unmodifiableMap(ads_mobile_sdk.vr0.b((ads_mobile_sdk.vr0) this.b)));
    }

    public final void putEntry(String key, ads_mobile_sdk.g6 value) {
        Objects.requireNonNull(key);
        b();
        ((ads_mobile_sdk.vr0) this.b).q().put(key, value);
    }

    public final void removeEntry(String key) {
        Objects.requireNonNull(key);
        b();
        ((ads_mobile_sdk.vr0) this.b).q().remove(key);
    }
}
