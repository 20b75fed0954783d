/*
 * Wraps a one-argument function and, by mode, either opens a snapshot and records its id or passes
 * a number on to a callback.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class FunctionWrapper(@JvmField val mode: Int, @JvmField val function: Function1<*, *>) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (mode) {
        0 -> {
            // Records the id of the newly opened snapshot
            @Suppress("UNCHECKED_CAST")
            val snapshot = (function as Function1<SnapshotScope, Snapshot>)(value as SnapshotScope)
            // Holding the registry lock keeps this read-modify-write of openSnapshots from
            // interleaving with other holders of that lock.
            synchronized(Registry.lock) {
                Registry.openSnapshots = Registry.openSnapshots.addId(snapshot.id())
            }
            snapshot
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val callback = function as Function1<Long, Any?>
            // Any nonzero mode comes here; an Int 5 reaches the callback as 5L.
            callback((value as Number).toLong())
        }
    }
}
