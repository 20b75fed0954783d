/*
 * Map key that identifies a class loader by identity through a weak reference, so holding the key
 * does not keep the loader reachable.
 */
package unnamed

import java.lang.ref.WeakReference

class ClassLoaderKey(classLoader: ClassLoader) {
    val classLoaderRef = WeakReference(classLoader)
    val identityHash = System.identityHashCode(classLoader)

    override fun equals(other: Any?): Boolean =
            other is ClassLoaderKey && classLoaderRef.get() === other.classLoaderRef.get()

    override fun hashCode(): Int = identityHash

    override fun toString(): String = classLoaderRef.get()?.toString() ?: "<null>"
}
