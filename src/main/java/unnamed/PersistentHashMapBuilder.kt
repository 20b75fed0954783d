/*
 * Builds a hash map by changing a hash trie in place, and build turns the result into an
 * ImmutableHashMap. build returns the cached map while the root is still the same object. Once the
 * root changes, it replaces ownership with a new token, creates a fresh map and caches that one.
 * Trie operations receive the builder itself and return through oldValue and updateSize. The root
 * and the cached map must both be set before use, and the key-based overrides accept only LocalKey
 * keys.
 */
package unnamed

import kotlin.collections.AbstractMutableMap

// 持久化的哈希映射构建器
class PersistentHashMapBuilder<K, V> : AbstractMutableMap<K, V>() {
    @JvmField var root: HashTrieNode<K, V>? = null
    @JvmField var ownership: OwnershipToken? = null
    /**
     * Cleared before each put and removeKey and then returned, so it holds whatever value the trie
     * operation stored there.
     */
    @JvmField var oldValue: Any? = null
    @JvmField var entryCount = 0
    /**
     * Incremented by every updateSize call, including calls that leave the size unchanged.
     */
    @JvmField var modCount = 0
    @JvmField var cachedEntries: ImmutableHashMap<K, V>? = null

    // 将构建器转换成持久化哈希映射
    fun build(): ImmutableHashMap<K, V> {
        var result: ImmutableHashMap<K, V> = cachedEntries!!
        // Compares identity rather than contents, so any trie edit leads to a new map being built.
        if (root !== result.node) {
            ownership = OwnershipToken(5)
            result = ImmutableHashMap(root!!, size)
        }
        cachedEntries = result
        return result
    }

    // 在字典树中查找指定键
    fun containsKeyOf(key: K): Boolean = root!!.containsKey(key?.hashCode() ?: 0, 0, key)

    // 在字典树中获取指定键的值
    fun getValueOf(key: K): V? = root!!.get(key?.hashCode() ?: 0, 0, key) as V?

    // 判断是否包含指定键（只接受 LocalKey 类型的键）
    override fun containsKey(key: K): Boolean {
        // Other key types return false without searching the trie, although containsKeyOf accepts
        // any key.
        if (key !is LocalKey) {
            return false
        }
        return containsKeyOf(key)
    }

    // 清空映射
    override fun clear() {
        // The shared EMPTY node serves as the root of an empty map.
        root = HashTrieNode.EMPTY as HashTrieNode<K, V>
        updateSize(0)
    }

    // 获取指定键的值
    override fun get(key: K): V? {
        if (key !is LocalKey) {
            return null
        }
        return getValueOf(key)
    }

    // 获取映射的条目集
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = BuilderSetView(0, this)

    // 获取映射的键集
    override val keys: MutableSet<K>
        get() = BuilderSetView(1, this)

    // 获取映射的大小
    override val size: Int
        get() = entryCount

    // 获取映射的值集
    override val values: MutableCollection<V>
        get() = BuilderValues(this)

    // 存入键值对
    override fun put(key: K, value: V): V? {
        oldValue = null

        // A null key hashes to 0, and the search starts at depth 0.
        root = root!!.mutablePut(key?.hashCode() ?: 0, key, value, 0, this)
        return oldValue as V?
    }

    // 批量存入键值对
    override fun putAll(from: Map<out K, V>) {
        // Fast path for trie-backed maps and for other builders, which are built first. The tries
        // are then merged node by node instead of inserting entries one at a time.
        val map: TrieBackedMap<K, V>? =
            (from as? TrieBackedMap<K, V>) ?: (from as? PersistentHashMapBuilder<K, V>)?.build()

        if (map != null) {
            val counter = IntersectionCounter()
            counter.count = 0
            val oldSize = size
            val currentRoot: HashTrieNode<K, V> = root!!

            root = currentRoot.mutablePutAll(map.node as HashTrieNode<K, V>, 0, counter, this)

            // The counter records keys present in both maps. For example, 3 existing entries
            // merged with 4 incoming entries that share 1 key gives a size of 6.
            val newSize = map.size + oldSize - counter.count
            if (oldSize != newSize) {
                updateSize(newSize)
            }
            return
        }

        // Any other map falls back to adding its entries one by one.
        super.putAll(from)
    }

    // 移除指定键的条目
    override fun remove(key: K): V? {
        if (key !is LocalKey) {
            return null
        }
        return removeKey(key)
    }

    // 条件性移除指定键值对的条目
    override fun remove(key: K, value: V): Boolean {
        val oldSize = size
        root = root!!.mutableRemoveEntry(key?.hashCode() ?: 0, key, value, 0, this)
            ?: HashTrieNode.EMPTY as HashTrieNode<K, V>
        // Reports success from the size change, because the trie call returns only a node, and a
        // null node becomes EMPTY.
        return oldSize != size
    }

    // 移除指定键的条目
    fun removeKey(key: K): V? {
        oldValue = null
        root = root!!.mutableRemove(key?.hashCode() ?: 0, key, 0, this)
            ?: HashTrieNode.EMPTY as HashTrieNode<K, V>
        return oldValue as V?
    }

    // 判断是否包含指定值
    override fun containsValue(value: V): Boolean {
        // Values that are not ValueBox are reported absent; other values are found by a linear
        // scan over the entries.
        if (value !is ValueBox) {
            return false
        }
        return super.containsValue(value)
    }

    // 获取指定键的值，如果不存在则获取默认值
    override fun getOrDefault(key: K, defaultValue: V): V {
        // Keys that are not LocalKey yield the default without a lookup.
        if (key !is LocalKey) {
            return defaultValue
        }
        return super.getOrDefault(key, defaultValue)
    }

    // 更新映射的大小
    fun updateSize(newSize: Int) {
        entryCount = newSize
        modCount++
    }
}
