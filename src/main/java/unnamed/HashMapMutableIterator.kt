/*
 * Iterates the keys of a trie map builder and supports remove. next saves the key under the cursor
 * and compares the builder's modCount with the iterator's own copy. remove deletes the saved key
 * through the builder and, if entries remain, rebuilds the cursor path to the key that was current
 * before. Each removal refreshes the expected count, so only changes made outside this iterator
 * raise ConcurrentModificationException.
 */
package unnamed

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

open class HashMapMutableIterator(val map: TrieMapBuilder, cursors: Array<NodeCursor>) :
    TrieBaseIterator(map.root, cursors) {

    var expectedModCount = map.modCount
    var canRemove = false

    var lastReturned: Any? = null

    final override fun next(): Any? {
        if (map.modCount != expectedModCount) throw ConcurrentModificationException()
        if (!nextAvailable) throw NoSuchElementException()
        // The key is read before super.next() moves the cursor on.
        lastReturned = path[pathLastIndex].buffer[path[pathLastIndex].index]
        canRemove = true
        return super.next()
    }

    final override fun remove() {
        if (!canRemove) throw IllegalStateException()
        if (nextAvailable) {
            if (!nextAvailable) throw NoSuchElementException()
            // A removal can restructure the trie, so the current key is kept and its path is found
            // again by hash afterwards.
            val currentKey = path[pathLastIndex].buffer[path[pathLastIndex].index]
            val keyHash = currentKey?.hashCode() ?: 0

            val removedKey = lastReturned;
            MapCasts.mutableView(map).remove(removedKey)
            findNextEntry(keyHash, map.root, currentKey, 0)
        } else {
            val removedKey = lastReturned;
            MapCasts.mutableView(map).remove(removedKey)
        }

        lastReturned = null
        canRemove = false
        expectedModCount = map.modCount
    }

    fun findNextEntry(hash: Int, node: TrieNode, key: Any?, depth: Int) {
        val shift = depth * 5
        // Each depth consumes 5 hash bits. Depth 7 gives shift 35, past all 32 bits, so the node
        // is a collision node and is scanned two slots at a time for the key.
        if (shift > 30) {
            path[depth].reset(node.buffer, node.buffer.size, 0)
            while (path[depth].buffer[path[depth].index] != key) path[depth].index += 2
            this.pathLastIndex = depth
            return
        }
        val bit = 1 shl ComposeStates.indexSegment(hash, shift)
        if (node.hasEntryAt(bit)) {
            val index = node.entryKeyIndex(bit)
            // The key is stored directly in this node, so the path ends here and the cursor is
            // bounded by the key/value slots, e.g. 3 entries give 6.
            path[depth].reset(node.buffer, node.dataMap.countOneBits() * 2, index)
            this.pathLastIndex = depth
        } else {
            val nodeIndex = node.nodeIndex(bit)
            val child = node.nodeAtIndex(nodeIndex)
            // The key lies in a child node, so this level's cursor is set to that child before
            // descending.
            path[depth].reset(node.buffer, node.dataMap.countOneBits() * 2, nodeIndex)
            findNextEntry(hash, child, key, depth + 1)
        }
    }
}
