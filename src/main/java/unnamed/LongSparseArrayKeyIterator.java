/*
 * Walks the keys of an Android LongSparseArray as primitive longs, in index order, which that
 * class keeps as ascending key order.
 */
package unnamed;

import android.util.LongSparseArray;

import kotlin.collections.LongIterator;

/**
 * An iterator that returns the keys from a LongSparseArray.
 */
public final class LongSparseArrayKeyIterator extends LongIterator {

    final LongSparseArray<Object> array;
    public int index;

    public LongSparseArrayKeyIterator(LongSparseArray array) {
        this.array = array;
    }

    @Override
    public final boolean hasNext() {
        return index < array.size();
    }

    @Override
    public final long nextLong() {
        // Returns the key at the current position, then advances; callers check hasNext first.
        return array.keyAt(index++);
    }
}
