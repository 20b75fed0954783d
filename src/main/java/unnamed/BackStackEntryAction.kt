/*
 * Passes one back-stack entry to the navigator, together with the entries from the shared cursor
 * up to it, after setting the shared flag.
 */
package unnamed

import android.os.Bundle
import kotlin.jvm.internal.Lambda

class BackStackEntryAction(
    @JvmField val state: FlagHolder,
    @JvmField val entries: ArrayList<MapEntry>,
    @JvmField val cursor: CounterState,
    @JvmField val navigator: EntryCollector,
    @JvmField val args: Bundle?,
) : Lambda<Unit>(1), Function1<MapEntry, Unit> {
    override fun invoke(entry: MapEntry) {
        state.value = true
        val allEntries = entries
        val indexOf = allEntries.indexOf(entry)
        val list = if (indexOf != -1) {
            val counter = cursor
            val start = counter.count
            val end = indexOf + 1
            // Example: with the cursor at 2 and the entry at index 4, indices 2 to 4 are passed
            // and the cursor moves to 5.
            val range = allEntries.subList(start, end)
            counter.count = end
            @Suppress("UNCHECKED_CAST")
            range as List<MapEntry?>
        } else {
            // An entry not in the list gets an empty run and leaves the cursor unchanged.
            emptyList<MapEntry?>()
        }
        val destination = entry.destination
        val bundle = args
        navigator.collect(destination, bundle, entry, list)
    }
}
