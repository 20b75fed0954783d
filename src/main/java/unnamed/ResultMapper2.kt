/*
 * Maps one argument by kind: kind 0 wraps a Source with a fresh id and the function, and any other
 * kind returns the function's result on a MappedItem as a string.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ResultMapper2(
    @JvmField val kind: Int,
    @JvmField val function: Function1<Any?, Any>
) : Lambda<Any>(1), Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val source = p1 as Source
                // The id is read and incremented under IdRegistry.lock, so concurrent calls never
                // share one: a nextId of 5 gives id 5 and leaves 6.
                val id = synchronized(IdRegistry.lock) {
                    IdRegistry.nextId++
                }
                return IdentifiedSource(id, source, function)
            }
            else -> {
                val item = p1 as MappedItem
                return function.invoke(item).toString()
            }
        }
    }
}
