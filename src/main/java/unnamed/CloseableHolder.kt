/*
 * Keeps AutoCloseables in a registry, some under string keys, and closes every one of them the
 * first time clearAll runs. Adding under an existing key stores the new object and closes the one
 * it replaced. Adding after clearing closes the object at once instead of storing it.
 */
package unnamed

abstract class CloseableHolder {
    @JvmField
    val closeableTracker: CloseableRegistry? = CloseableRegistry()

    fun addCloseable(key: String, closeable: AutoCloseable) {
        val registry = closeableTracker
        if (registry != null) {
            if (registry.isCleared) {
                CloseableRegistry.closeIfNeeded(closeable)
                return
            }
            // Only the map write happens under the lock; the replaced object is closed after
            // leaving it.
            val replaced: AutoCloseable? = synchronized(registry.lock) {
                registry.keyedCloseables.put(key, closeable)
            }
            CloseableRegistry.closeIfNeeded(replaced)
        }
    }

    fun clearAll() {
        val registry = closeableTracker
        if (registry != null && !registry.isCleared) {
            // The flag is set before taking the lock, so a concurrent add that sees it closes its
            // object instead of storing it.
            registry.isCleared = true
            synchronized(registry.lock) {
                for (closeable in registry.keyedCloseables.values) {
                    CloseableRegistry.closeIfNeeded(closeable)
                }
                for (closeable in registry.closeables) {
                    CloseableRegistry.closeIfNeeded(closeable)
                }
                registry.closeables.clear()
            }
        }
        // onCleared runs on every call, even when the registry was already cleared or is null.
        onCleared()
    }

    fun getCloseable(key: String): AutoCloseable? {
        val registry = closeableTracker ?: return null
        return synchronized(registry.lock) { registry.keyedCloseables[key] }
    }

    open fun onCleared() {}
}
