/*
 * Walks a float array one element at a time.
 */
package unnamed

import java.util.NoSuchElementException

class FloatArrayIterator(@JvmField val array: FloatArray) : FloatIterator() {
    @JvmField
    var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun nextFloat(): Float =
        try {
            array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so a call past the end leaves index at the array size.
            index--
            throw NoSuchElementException(e.message)
        }
}
