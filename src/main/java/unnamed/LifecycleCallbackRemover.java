/*
 * Lifecycle callback that removes its key from the registry's callback map on destroy, so the
 * entry does not outlive it; start and stop do nothing. registry.callbacks must be a HashMap, or
 * the cast throws.
 */
package unnamed;

import java.util.HashMap;

public final class LifecycleCallbackRemover implements LifecycleCallbacks {
    public final CallbackRegistry registry;
    public final RegistryKey key;

    public LifecycleCallbackRemover(CallbackRegistry registry, RegistryKey key) {
        this.registry = registry;
        this.key = key;
    }

    @Override
    public final void onDestroy() {
        HashMap hashMap = (HashMap) registry.callbacks;
        hashMap.remove(key);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
