/*
 * Wraps a char array as a CharSequence whose length starts at the array size but can be lowered to
 * expose only a prefix.
 */
package unnamed

import kotlin.math.min

class CharArraySequence(val buffer: CharArray) : CharSequence {
    override var length: Int = buffer.size
    override fun get(index: Int): Char {
        return buffer[index]
    }

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
        // The end is clamped to length, so with a length of 3 over a 5-char buffer, subSequence(1,
        // 5) returns chars 1 to 2.
        return buffer.concatToString(startIndex, min(endIndex, length))
    }

    override fun toString(): String {
        return buffer.concatToString(0, min(length, length))
    }
}
