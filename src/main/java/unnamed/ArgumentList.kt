/*
 * Wraps one mutable list of untyped items that serves several roles, chosen by the constructor. It
 * can be a call-argument builder that takes single values, spread arrays, collections, iterables
 * or iterators, and key=value strings. It can be a registry of type mappings searched by
 * findTargets, or a list of spring specs built per vector dimension. The kind field records which
 * constructor ran and only affects toString, which prints the list when kind 2 is passed in. Typed
 * accessors cast items on read, so a wrong item type fails with ClassCastException only when that
 * item is accessed.
 */
package unnamed

import java.util.ArrayList

class ArgumentList : ItemSource, IndexedSpecs {
    val items: ArrayList<Any?>
    val kind: Int

    /**
     * Kind 3 gets an empty list with no preallocated capacity, and any other kind gets the default
     * capacity.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        items = when (kind) {
            3 -> ArrayList(0)
            else -> ArrayList()
        }
    }

    constructor(expectedSize: Int) {
        kind = 4
        items = ArrayList(expectedSize)
    }

    constructor(items: ArrayList<Any?>) {
        kind = 0
        this.items = items
    }

    /**
     * Builds one SpringSpec per vector dimension, all sharing dampingRatio and stiffness. For
     * example, a 3-dimensional vector yields 3 specs, and spec i takes valueAt(i).
     */
    constructor(vector: FloatVector, dampingRatio: Float, stiffness: Float) {
        kind = 6
        val list = ArrayList<Any?>()
        for (index in 0 until vector.dimension()) {
            list.add(SpringSpec(dampingRatio, stiffness, vector.valueAt(index)))
        }
        items = list
    }

    fun add(argument: Any?) {
        items.add(argument)
    }

    @Suppress("UNCHECKED_CAST")
    fun addSpread(spread: Any?) {
        // A null spread adds nothing. Arrays grow the capacity once, and empty arrays are skipped.
        // Collections go in through addAll, plain iterables and iterators are drained item by
        // item, and any other object throws UnsupportedOperationException naming its class.
        if (spread != null) {
            if (spread is Array<*>) {
                if (spread.isNotEmpty()) {
                    items.ensureCapacity(items.size + spread.size)
                    items.addAll(spread)
                }
            } else if (spread is Collection<*>) {
                items.addAll(spread)
            } else if (spread is Iterable<*>) {
                for (item in spread) {
                    items.add(item)
                }
            } else {
                val iterator = spread as? Iterator<*>
                    ?: throw UnsupportedOperationException("Don't know how to spread ${spread::class.java}")

                while (iterator.hasNext()) {
                    items.add(iterator.next())
                }
            }
        }
    }

    fun addKeyValue(value: Any?, key: String) {
        // Stored as one string: key "a" with value 5 gives "a=5", and a null value gives "a=null".
        val item = "$key=$value"
        items.add(item)
    }

    // Collects the target classes of all mappings whose source accepts the given class
    fun findTargets(source: Class<*>, target: Class<*>): ArrayList<Class<*>> {
        // Holds this object's monitor during the scan. If source already is a target, the result
        // is just [target]. Otherwise every item is cast to TypeMapping. A mapping counts when its
        // fromClass accepts source and its toClass is a subtype of target, and repeated toClass
        // values are added once.
        synchronized(this) {
            val list = ArrayList<Class<*>>()
            if (!target.isAssignableFrom(source)) {
                for (item in items) {
                    val mapping = item as TypeMapping
                    if (mapping.fromClass.isAssignableFrom(source) && target.isAssignableFrom(mapping.toClass)
                        && !list.contains(mapping.toClass)
                    ) {
                        list.add(mapping.toClass)
                    }
                }
                return list
            }
            list.add(target)
            return list
        }
    }

    fun typeAt(index: Int): ItemType = items[index] as ItemType

    /**
     * Casts to SpringSpec, so it only works on lists whose items are SpringSpec, as built by the
     * vector constructor.
     */
    override fun get(index: Int): FloatSpec = items[index] as SpringSpec

    override fun toString(): String = when (kind) {
        2 -> items.toString()
        else -> super.toString()
    }

    override fun asList(): List<Any?> = items

    /**
     * True only when there is exactly one item and it reports itself as a unit. An empty list
     * returns false without any cast.
     */
    override fun isSingleUnit(): Boolean = (items.size == 1) && ((items[0] as ListElement).isUnit())

    /**
     * Reads items[0], so an empty list throws IndexOutOfBoundsException. A unit first element
     * picks UnitItemView with count 1, and anything else picks CompositeItemView over all items.
     */
    override fun buildView(): ItemView =
        if ((items[0] as ListElement).isUnit()) UnitItemView(items, 1) else CompositeItemView(items)
}
