/*
 * Wraps a Short, ordering and printing it as unsigned 16 bits while equality compares raw values.
 */
package unnamed

class UnsignedShort(@JvmField val value: Short) : Comparable<UnsignedShort> {
  override operator fun compareTo(other: UnsignedShort): Int {
    // Masking makes raw -1 read 65535, above 1.
    return (value.toInt() and 65535).compareTo(other.value.toInt() and 65535)
  }

  override fun equals(other: Any?): Boolean = other is UnsignedShort && value == other.value

  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String = (value.toInt() and 65535).toString()

  companion object
}
