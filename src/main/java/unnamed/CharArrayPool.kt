package unnamed

import kotlin.collections.ArrayDeque

internal abstract class CharArrayPool {

    /**
     * Kind 2 instances hold a name and hash instead of arrays; recycle and take on them throw
     * ClassCastException.
     */
    val kind: Int

    // Pooled arrays, or the name when kind is 2
    private val array: Any

    // Total pooled chars, or the hash code when kind is 2
    private var totalSize = 0

    constructor(name: String, hash: Int) {
        kind = 2
        array = name
        totalSize = hash
    }

    constructor(kind: Int) {
        this.kind = kind
        array = ArrayDeque<CharArray>()
    }

    abstract fun accept(element: Int): Boolean

    abstract fun acceptRange(startInclusive: Int, endExclusive: Int): Boolean

    abstract fun acceptAll(offset: Int, indices: IntArray): Boolean

    /**
     * returns borrowed array to be reused. Checks if the pool has space.
     */
    @Suppress("UNCHECKED_CAST")
    fun recycle(items: CharArray) {
        synchronized(this) {
            // An array is dropped when adding it would reach MAX_SIZE, keeping totalSize strictly
            // below it.
            if (totalSize + items.size < PoolLimits.MAX_SIZE) {
                totalSize += items.size
                (array as ArrayDeque<CharArray>).addLast(items)
            }
        }
    }

    /**
     * takes an array from the pool, or creates a new one of [size]. A pooled array may be smaller than [size]
     */
    @Suppress("UNCHECKED_CAST")
    fun take(size: Int): CharArray {
        val items = synchronized(this) {
            // Reuse is last in, first out; the returned array may differ from the requested size,
            // so callers must check its length.
            when (val item = (array as ArrayDeque<CharArray>).removeLastOrNull()) {
                null -> null

                else -> {
                    totalSize -= item.size
                    item
                }
            }
        }

        // A new array is allocated only when the pool is empty.
        return items ?: CharArray(size)
    }

    /**
     * Kind 2 uses identity equality with the stored hash; other kinds fall back to Any.
     */
    override fun equals(other: Any?): Boolean =
        when (kind) {
            2 -> other === this
            else -> super.equals(other)
        }

    override fun hashCode(): Int =
        when (kind) {
            2 -> totalSize
            else -> super.hashCode()
        }

    override fun toString(): String =
        when (kind) {
            2 -> array as String
            else -> super.toString()
        }
}
