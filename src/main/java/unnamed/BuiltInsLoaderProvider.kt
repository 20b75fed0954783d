/*
 * Finds BuiltInsLoader implementations through java.util.ServiceLoader, using the interface's own
 * class loader, and returns the first one found.
 */
package unnamed

import java.util.ServiceLoader

object BuiltInsLoaderProvider : () -> BuiltInsLoader {
    override fun invoke(): BuiltInsLoader {
        val implementations = ServiceLoader.load(
            BuiltInsLoader::class.java,
            BuiltInsLoader::class.java.classLoader
        )
        // When no provider is registered, this throws IllegalStateException instead of returning
        // null.
        return implementations.firstOrNull()
            ?: throw IllegalStateException("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager")
    }
}
