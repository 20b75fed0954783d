package unnamed

class UnsignedInt(@JvmField val value: Int) : Comparable<UnsignedInt> {

    // Flipping the sign bit lets a signed comparison order the values as unsigned.
    override operator fun compareTo(other: UnsignedInt): Int =
        (this.value xor Int.MIN_VALUE).compareTo(other.value xor Int.MIN_VALUE)

    /**
     * Equality and hash use the raw bits, which matches compareTo returning 0 only for equal bits.
     */
    override fun equals(other: Any?): Boolean =
        other is UnsignedInt && this.value == other.value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String {
        // Masking with 0xffffffff reads the bits as unsigned, so value -1 prints as 4294967295.
        return (value.toLong() and 0xffffffffL).toString()
    }

    companion object {

    }
}
