/*
 * Walks map.entries in index order, returning each non-null entry and skipping null slots until
 * the end.
 */
package unnamed

class ArrayMapIterator(private val map: ArrayMap) : AbstractIterator<Any>() {
    private var index = -1
    override fun computeNext() {
        do index++ while (index < map.entries.size && map.entries[index] == null)
        if (index >= map.entries.size) {
            done()
            return
        }
        val entry = map.entries[index]!!
        setNext(entry)
    }
}
