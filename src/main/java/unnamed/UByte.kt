package unnamed

/**
 * Represents an unsigned 8-bit (1 byte) integer data type.
 * This class wraps a regular [Byte].
 *
 * @property value The [Byte] representation of the unsigned value.
 */
class UByte(@JvmField val value: Byte) : Comparable<UByte> {

    /**
     * Compares this value with the specified value for order.
     * Returns zero if this value is equal to the other value,
     * a negative number if it is less than the other value,
     * or a positive number if it is greater than the other value.
     */
    override fun compareTo(other: UByte): Int {
        // Masking with 0xFF maps bytes to 0..255, so byte -1 compares as 255, above 127.
        return (value.toInt() and 0xFF).compareTo(other.value.toInt() and 0xFF)
    }

    override fun equals(other: Any?): Boolean {
        // Equality uses the raw byte. This agrees with compareTo, because masking maps each byte
        // to a distinct value.
        return other is UByte && value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    /**
     * Returns a string representation of this unsigned value in decimal system (base 10).
     */
    override fun toString(): String {
        // For example, byte -2 prints as "254".
        return (value.toInt() and 0xFF).toString()
    }

    companion object
}
