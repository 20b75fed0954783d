/*
 * A growable list of primitive longs backed by a LongArray that grows by doubling. size counts the
 * live elements, and slots at or past it may hold stale values.
 */
package unnamed

import kotlin.math.max

class LongList(initialCapacity: Int = 32) {
    var elements = LongArray(initialCapacity)
    var size = 0

    fun add(value: Long) {
        if (size == elements.size) {
            // max with size + 1 keeps growth moving when the capacity is 0, since 0 * 2 would stay
            // 0.
            elements = elements.copyOf(max(size * 2, size + 1))
        }
        elements[size++] = value
    }

    fun addUnique(value: Long) {
        if (!contains(value)) {
            if (size >= elements.size) elements = elements.copyOf(max(size + 1, elements.size * 2))
            elements[size] = value
            size++
        }
    }

    fun addAll(values: LongArray) {
        val requiredSize = size + values.size
        if (requiredSize > elements.size) {
            // For example, with capacity 32 and size 30, adding 10 values needs 40, so the
            // capacity becomes 64.
            elements = elements.copyOf(max(elements.size * 2, requiredSize))
        }
        values.copyInto(elements, size, 0, values.size)
        size = requiredSize
    }

    /**
     * The linear scan stops at size, so stale slots never match.
     */
    operator fun contains(value: Long): Boolean = (0 until size).any { elements[it] == value }

    operator fun get(i: Int): Long {
        if (i !in 0 until size) throw IndexOutOfBoundsException("Invalid index $i, size is $size")
        return elements[i]
    }

    fun removeAt(index: Int) {
        if (index >= size) return
        // Shifts later elements left by one. The old last slot keeps a stale copy that size--
        // excludes.
        for (idx in index until size - 1) {
            elements[idx] = elements[idx + 1]
        }
        size--
    }
}
