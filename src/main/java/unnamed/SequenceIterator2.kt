/*
 * Wraps one underlying iterator picked by the constructor and tags it with kind 0, 1 or 2, which
 * stays fixed and routes every hasNext, next and remove call. Only the map-builder form supports
 * remove.
 */
package unnamed

/**
 * Iterator over the entries of a [PersistentHashMapBuilder], the elements of an array
 * or the elements of a [SequenceSource]; [kind] selects which of them is iterated.
 */
class SequenceIterator2 : MutableIterator<Any?>, IteratorMarker {
    private val kind: Int
    private val delegate: Iterator<*>

    constructor(builder: PersistentHashMapBuilder<*, *>) {
        kind = 0
        // Eight slot objects are created up front, each tied to this wrapper.
        delegate = HashMapMutableIterator(
            builder,
            Array(8) { IteratorSlotImpl(this) }
        )
    }

    constructor(array: Array<out Any?>) {
        kind = 1
        delegate = arrayIterator(array)
    }

    constructor(source: SequenceSource<*>) {
        kind = 2
        delegate = source.elements.iterator()
    }

    override fun hasNext(): Boolean {
        return when (kind) {
            0 -> (delegate as HashMapMutableIterator).hasNext()
            1 -> (delegate as Iterator<*>).hasNext()
            else -> (delegate as Iterator<*>).hasNext()
        }
    }

    override fun next(): Any? {
        return when (kind) {
            0 -> (delegate as HashMapMutableIterator).next()
            1 -> (delegate as Iterator<*>).next()
            else -> (delegate as Iterator<Any?>).next()
        }
    }

    override fun remove() {
        when (kind) {
            0 -> (delegate as HashMapMutableIterator).remove()
            // Array and source forms are read-only, so remove always throws.
            1 -> throw UnsupportedOperationException()
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }
}
