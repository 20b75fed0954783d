/*
 * Sets both flags to true for each entry, then passes the entry, the recursive setting and the
 * shared stack to the collector.
 */
package unnamed

class EntryProcessor(
    val leftFlag: FlagHolder,
    val rightFlag: FlagHolder,
    val collector: EntryCollector,
    val recursive: Boolean,
    val stack: ArrayDeque<MapEntry>
) : (MapEntry) -> Unit {

    override fun invoke(entry: MapEntry) {
        // Mark flags
        leftFlag.value = true
        rightFlag.value = true
        collector.collect(entry, recursive, stack)
    }
}
