/*
 * Collects ints in a growable backing array, with size counting the used slots. build() wraps a
 * copy trimmed to size.
 */
package unnamed

import java.util.Arrays

class IntArrayBuilder : ArrayBuilderBase() {
    /**
     * This must be assigned before ensureCapacity() or build() is called, or lateinit access
     * throws.
     */
    lateinit var elements: IntArray

    @JvmField
    var size: Int = 0

    override fun build(): Any {
        val internalArray = this.elements
        val size = this.size
        val iArrCopyOf = Arrays.copyOf(internalArray, size)
        return IntArrayWrapper(iArrCopyOf)
    }

    override fun ensureCapacity(i: Int) {
        var internalArray = this.elements
        if (internalArray.size < i) {
            // Capacity at least doubles: with 4 slots, a request for 5 grows the array to max(5,
            // 8) = 8.
            val iMax = Math.max(i, internalArray.size * 2)
            internalArray = Arrays.copyOf(internalArray, iMax)
            this.elements = internalArray
        }
    }

    override fun size(): Int {
        return this.size
    }
}
