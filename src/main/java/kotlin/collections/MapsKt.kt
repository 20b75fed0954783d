/*
 * Wrappers around standard map operations, each returning a map built from its arguments.
 */
@file:JvmMultifileClass
@file:JvmName("MapsKt")

package kotlin.collections

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.SortedMap
import unnamed.KeyComparator
import unnamed.PairSource

public fun a(s: String, map: Map<String, *>): Map<String, *> {
    // Returns a copy without key s; a missing key gives an equal copy.
    return map.minus(s)
}

public fun b(map: LinkedHashMap<Any?, Any?>, list: ArrayList<Pair<Any?, Any?>>): Map<Any?, Any?> {
    // For duplicate keys, the later pair wins.
    return map.plus(list)
}

public fun c(source: PairSource): Map<Any?, Any?> {
    return source.toMap()
}

public fun d(map: LinkedHashMap<Any?, Any?>, x: KeyComparator): SortedMap<Any?, Any?> {
    // Keys that x ranks equal merge into one entry.
    return map.toSortedMap(x)
}
