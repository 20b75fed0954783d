/*
 * Holds a function cast to Lambda, but equality and hash use only key, so wrappers with equal keys
 * match whatever their functions.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class KeyedLambda(
    private val key: Any,
    function: Function0<*>,
) {
    private val block: Lambda<*> = function as Lambda<*>

    override fun equals(other: Any?): Boolean =
        this === other || (other != null && KeyedLambda::class.java == other.javaClass && key == (other as KeyedLambda).key)

    override fun hashCode(): Int = key.hashCode()
}
