package unnamed

import android.os.Bundle
import java.util.HashSet

/**
 * Filters analytics Bundle parameters.
 *
 * When [enabled], keeps only params in [allowedParams] and removes the rest,
 * then marks the Bundle with `pm = 1`.
 * When not enabled, when [allowedParams] is null, or when the Bundle is empty/null, does nothing.
 */
object AnalyticsBundleFilter {

    @JvmField
    var enabled: Boolean = false

    @JvmField
    var allowedParams: HashSet<String>? = null

    @JvmField
    val lazyParams: Lazy<Any?> = lazy(LazyInitializers.PARAMS)

    @JvmStatic
    fun filterBundle(parameters: Bundle?) {
        if (!enabled || parameters == null || parameters.isEmpty) return
        val allowed = allowedParams ?: return

        // Keys are collected into a list before removal, so the bundle's key set is not changed
        // while it is being iterated.
        val keysToRemove = parameters.keySet().filter { param ->
            param !in allowed
        }

        keysToRemove.forEach { param ->
            parameters.remove(param)
        }
        // "pm" is added after filtering, so it survives even when it is not in allowedParams. An
        // empty allowed set leaves only "pm".
        parameters.putString("pm", 1.toString())
    }
}
