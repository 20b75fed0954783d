/*
 * Iterates over the single element field of a CheckedCollection, so it yields at most one value.
 * hasNext stays true until next has run once. Both next and remove compare the collection's
 * current modification count with the count read at construction and throw
 * ConcurrentModificationException on a mismatch.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ModCountIterator implements Iterator<Object> {
    public final CheckedCollection collection;
    public boolean hasYielded;
    public final int expectedModCount;

    public ModCountIterator(CheckedCollection collection) {
        this.collection = collection;
        // The snapshot is taken once; any change to the collection after this makes later calls to
        // next or remove fail.
        this.expectedModCount = CheckedCollection.readModCount(collection);
    }

    public final void checkModCount() {
        CheckedCollection collection = this.collection;
        int modCount = CheckedCollection.modCountOf(collection);
        if (modCount != this.expectedModCount) {
            throw new ConcurrentModificationException("ModCount: " + CheckedCollection.describeModCount(collection) + "; expected: " + this.expectedModCount);
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return !this.hasYielded;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.hasYielded) {
            throw new NoSuchElementException();
        }
        // The flag is set before the check, so a failed check still leaves the iterator exhausted.
        this.hasYielded = true;
        checkModCount();
        return this.collection.element;
    }


    @Override // java.util.Iterator
    public final void remove() {
        // remove does not look at hasYielded; after the check it clears the whole collection.
        checkModCount();
        this.collection.clear();
    }


}
