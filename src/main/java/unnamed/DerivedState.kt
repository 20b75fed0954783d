/*
 * Holds a value computed from other snapshot state and caches it in a snapshot record, along with
 * the states read while computing it and their nesting depths. getValue and recalculate both go
 * through evaluate. A record still valid for the current snapshot is reused, and a stale one leads
 * to a fresh run of the calculation, whose result goes into a new overwritable record built under
 * the registry lock. Only getValue replays the cached dependencies to the snapshot's read
 * observer, so a reader of the derived value also observes what it depends on.
 */
package unnamed

class DerivedState<T>(@JvmField val calculation: () -> T) : StateRecord(), AlphaState {
    /**
     * The snapshot system passes a record of this object's own kind; the cast assumes a
     * DerivedStateRecord.
     */
    override fun setRecord(fm: ChildNode) {
        @Suppress("UNCHECKED_CAST")
        record = fm as DerivedStateRecord<T>
    }
    @JvmField
    var record: DerivedStateRecord<T> = DerivedStateRecord()
    override fun getRecord(): ChildNode = record

    /**
     * Reports this object to the read observer first, then returns the cached or freshly computed
     * value for the current snapshot.
     */
    override fun getValue(): T {
        @Suppress("UNCHECKED_CAST")
        val observer = Registry.currentSnapshot().readObserver() as ((DerivedState<T>) -> Unit)?
        observer?.invoke(this)
        val snapshot = Registry.currentSnapshot()
        @Suppress("UNCHECKED_CAST")
        val readable = Registry.readable(record, snapshot) as DerivedStateRecord<T>
        @Suppress("UNCHECKED_CAST")
        val result = evaluate(readable, snapshot, true, calculation).value as T
        return result
    }

    /**
     * Works like getValue but returns the whole record and reports no dependencies to the read
     * observer.
     */
    fun recalculate(): DerivedStateRecord<T> {
        val snapshot = Registry.currentSnapshot()
        val readable = Registry.readable(record, snapshot)
        @Suppress("UNCHECKED_CAST")
        return evaluate(readable as DerivedStateRecord<T>, snapshot, false, calculation)
    }

    fun evaluate(
        current: DerivedStateRecord<T>,
        snapshot: Snapshot,
        read: Boolean,
        calcState: () -> T
    ): DerivedStateRecord<T> {
        // A valid record is returned as is; with read false no observer is touched at all.
        if (current.isValid(this, snapshot)) {
            if (read) {
                val observers = ComposeStates.derivedStateObservers()
                val observerCount = observers.size
                if (observerCount > 0) {
                    val content = observers.content
                    var index = 0
                    do {
                        (content[index] as DerivedStateObserver).start()
                    } while (++index < observerCount)
                }
                try {
                    val dependencies = current.dependencies
                    // The counter is created on first use on this thread, so nesting depth is
                    // tracked per thread.
                    val nestedLevel = ThreadLocalCaches.nestedLevel
                    var counter = nestedLevel.get() as NestingCounter?
                    if (counter == null) {
                        counter = NestingCounter()
                        nestedLevel.set(counter)
                    }
                    val initialCount = counter.count
                    // Walks the occupied slots of the dependency map and reports each
                    // dependency to the read observer at its recorded nesting depth
                    val keys = dependencies.keys
                    val values = dependencies.values
                    val metadata = dependencies.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // The group is skipped only when every byte has its top bit set and
                            // its lowest bit clear, meaning none of its eight slots can be
                            // occupied.
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Example: with lastIndex 2, groups 0 and 1 scan 8 slots and group
                                // 2 scans 7, which then ends the loop.
                                val slotCount = 8 - (group - lastIndex).inv().ushr(31)
                                for (slot in 0 until slotCount) {
                                    if ((slots and 0xffL) < 0x80L) {
                                        val index = (group shl 3) + slot
                                        val stateObject = keys[index] as StateObject
                                        // Example: entering at depth 1, a dependency recorded at 2
                                        // is reported at depth 3.
                                        counter.count = initialCount + values[index]
                                        snapshot.readObserver()?.invoke(stateObject)
                                    }
                                    slots = slots shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                    // Restores the depth on entry, so later reads on this thread see the caller's
                    // level.
                    counter.count = initialCount
                } finally {
                    val count = observers.size
                    if (count > 0) {
                        val content = observers.content
                        var index = 0
                        do {
                            (content[index] as DerivedStateObserver).done()
                        } while (++index < count)
                    }
                }
            }
            return current
        }

        // Collects the states read during this run and becomes the new record's dependency set.
        val newDependencies = StateRecordMap()
        val nestedLevel = ThreadLocalCaches.nestedLevel
        var counter = nestedLevel.get() as NestingCounter?
        if (counter == null) {
            counter = NestingCounter()
            nestedLevel.set(counter)
        }
        val rootCount = counter.count
        val observers = ComposeStates.derivedStateObservers()
        val observerCount = observers.size
        if (observerCount > 0) {
            val content = observers.content
            var index = 0
            do {
                (content[index] as DerivedStateObserver).start()
            } while (++index < observerCount)
        }
        val value: Any?
        try {
            // Reads inside the calculation count one level deeper than the caller;
            // CalculationBlock also receives rootCount and the map to fill.
            counter.count = rootCount + 1
            val calc = CalculationBlock(this, counter, newDependencies, rootCount)
            value = ThrowableUtils.runWithObserver(calcState, calc)
            counter.count = rootCount
        } finally {
            val count = observers.size
            if (count > 0) {
                val content = observers.content
                var index = 0
                do {
                    (content[index] as DerivedStateObserver).done()
                } while (++index < count)
            }
        }

        val lock = Registry.lock
        // The new record is copied from the previous one and stamped with the latest snapshot id,
        // then given the dependencies, their hash and the value, all while holding the registry
        // lock.
        val updated = synchronized(lock) {
            val latest = Registry.currentSnapshot()
            val previous = record
            val created = synchronized(lock) {
                val overwritable = Registry.newOverwritableRecord(previous, this)
                overwritable.assign(previous)
                overwritable.snapshotId = latest.id()
                overwritable
            }
            @Suppress("UNCHECKED_CAST")
            val result = created as DerivedStateRecord<T>
            result.dependencies = newDependencies
            result.resultHash = result.currentHash(this, latest)
            @Suppress("UNCHECKED_CAST")
            result.value = value as T
            result
        }

        val levelAfter = ThreadLocalCaches.nestedLevel.get() as NestingCounter?
        if (levelAfter != null && levelAfter.count == 0) {
            Registry.currentSnapshot().notifyObjectsInitialized()
            synchronized(lock) {
                val latest = Registry.currentSnapshot()
                updated.validSnapshotId = latest.id()
                updated.validSnapshotWriteCount = latest.writeCount()
            }
            return updated
        }

        return updated
    }

    override fun toString(): String {
        Registry.current(record)
        @Suppress("UNCHECKED_CAST")
        val current = Registry.current(record) as DerivedStateRecord<T>
        // Shows the value only when the record is valid for the current snapshot, so printing
        // never starts a calculation.
        return current.let {
            "DerivedState(value=" +
                    (if (it.isValid(this, Registry.currentSnapshot())) it.value.toString() else "<Not calculated>") +
                    ")@" + hashCode()
        }
    }
}
