/*
 * Provides one shared zero-argument function whose result is true, for callers needing a
 * Function0.
 */
package unnamed

import kotlin.jvm.internal.Lambda

/** Function that always returns true. */
class AlwaysTrueFunction(arity: Int) : Lambda<Boolean>(arity), Function0<Boolean> {
    override fun invoke(): Boolean = true

    companion object {
        @JvmField
        val ALWAYS_TRUE = AlwaysTrueFunction(0)
    }
}
