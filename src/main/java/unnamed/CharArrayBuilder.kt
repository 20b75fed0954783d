/*
 * Collects chars into buffer, with length counting the filled slots; build copies out only those
 * slots.
 */
package unnamed

import java.util.Arrays

class CharArrayBuilder : ArrayBuilderBase() 
{
    lateinit var buffer: CharArray
    var length = 0

    override fun build(): CharArray {
        return Arrays.copyOf(buffer, length)
    }

    override fun ensureCapacity(minCapacity: Int) {
        if (buffer.size < minCapacity) 
        {
            val newSize = buffer.size * 2
            // Takes the larger of double the size and the requested size: size 8 needing 9 grows
            // to 16, needing 20 grows to 20.
            val newCapacity = if (minCapacity < newSize) newSize else minCapacity
            buffer = Arrays.copyOf(buffer, newCapacity)
        }
    }

    override fun size() = length
}
