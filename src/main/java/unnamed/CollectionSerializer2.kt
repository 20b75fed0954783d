/*
 * Serializes collections through its base class, with kind picking the concrete container:
 * ArrayList for 0, HashSet for 1 and LinkedHashSet for any other value. Every builder hook casts
 * to the container that matches kind, so a builder made under one kind throws ClassCastException
 * if kind changes before that builder is used again.
 */
package unnamed

class CollectionSerializer2(element: ValueSerializer, marker: Char) : CollectionSerializerBase(element) {
    // 0: ArrayList, 1: HashSet, otherwise LinkedHashSet
    @JvmField
    var kind: Int = 0

    /**
     * Only the secondary constructor sets this. After the primary constructor it stays null, and
     * the cast in getDescriptor then throws.
     */
    @JvmField
    var listDescriptor: CollectionDescriptor? = null

    constructor(serializer: ValueSerializer, kind: Int) : this(serializer, '\u0000') {
        this.kind = kind
        val descriptor = serializer.getDescriptor()
        // The descriptor argument is 2 for kind 1, 3 for kind 2, and 1 otherwise. So kind 3 or
        // more gets 1 while its builder is a LinkedHashSet.
        listDescriptor = when (kind) {
            1 -> ListDescriptor(descriptor, 2)
            2 -> ListDescriptor(descriptor, 3)
            else -> ListDescriptor(descriptor, 1)
        }
    }

    override fun builder(): Any {
        return when (kind) {
            0 -> ArrayList<Any?>()
            1 -> HashSet<Any?>()
            else -> LinkedHashSet<Any?>()
        }
    }

    override fun builderSize(builder: Any?): Int {
        return when (kind) {
            0 -> (builder as ArrayList<*>).size
            1 -> (builder as HashSet<*>).size
            else -> (builder as LinkedHashSet<*>).size
        }
    }

    override fun collectionIterator(collection: Any?): Iterator<*> {
        return (collection as Collection<*>).iterator()
    }

    override fun collectionSize(collection: Any?): Int {
        return (collection as Collection<*>).size
    }

    /**
     * Copies the input into a new container of the kind's type.
     */
    override fun toBuilder(collection: Any?): Any {
        return when (kind) {
            0 -> ArrayList(collection as Collection<Any?>)
            1 -> HashSet(collection as Collection<Any?>)
            else -> LinkedHashSet(collection as Collection<Any?>)
        }
    }

    override fun getDescriptor(): ElementDescriptor {
        return when (kind) {
            0 -> listDescriptor as ListDescriptor
            1 -> listDescriptor as ListDescriptor
            else -> listDescriptor as ListDescriptor
        }
    }

    /**
     * Returns the builder itself without copying it.
     */
    override fun toResult(builder: Any?): Any? {
        return when (kind) {
            0 -> builder as ArrayList<*>
            1 -> builder as HashSet<*>
            else -> builder as LinkedHashSet<*>
        }
    }

    /**
     * Only the ArrayList uses index. The sets ignore it and drop an element already present.
     */
    override fun insert(index: Int, builder: Any?, element: Any?) {
        when (kind) {
            0 -> (builder as ArrayList<Any?>).add(index, element)
            1 -> (builder as HashSet<Any?>).add(element)
            else -> (builder as LinkedHashSet<Any?>).add(element)
        }
    }
}
