/*
 * Resolves the lifecycle-owner local once, by reflection into Compose UI. Any failure, a result of
 * the wrong type, or a getter marked with DeprecatedMarker falls back to a static local built from
 * missingLifecycleOwner.
 */
package unnamed

abstract class LifecycleOwnerLocalHolder {
    companion object {
        // Reuses Compose UI's local unless its getter carries the marker annotation
        val lifecycleOwnerLocal: ProvidableLocal = runCatching {
            val clazz =
                LifecycleOwner::class.java.classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
            val method = clazz.getMethod("getLocalLifecycleOwner")
            if (method.annotations.any { it is DeprecatedMarker }) {
                return@runCatching null
            }
            val result = method.invoke(null) as? ProvidableLocal
            result
        }.getOrNull() ?: StaticProvidableLocal(LocalDefaultFactories.missingLifecycleOwner)
    }
}
