/*
 * Holds three read-only values, exposed as plain Java fields, and can be serialized.
 */
package unnamed

import java.io.Serializable

data class ValueTriple<out A, out B, out C>(
        @JvmField val first: A,
        @JvmField val second: B,
        @JvmField val third: C
) : Serializable {
    /**
     * Prints only the values, for example (1, a, true).
     */
    override fun toString(): String = "($first, $second, $third)"
}
