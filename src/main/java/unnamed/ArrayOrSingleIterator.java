/*
 * Provides a list iterator over either an array or one repeated object, with IndexedListIterator
 * holding position and answering hasNext and hasPrevious. Type 0 indexes the array at position.
 * Type 1 returns the same stored object at every step and only moves position.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ArrayOrSingleIterator extends IndexedListIterator {
    public final Object item;
    public final int type;

    public ArrayOrSingleIterator(Object[] arr, int rangeStart, int rangeEnd) {
        super(rangeStart, rangeEnd);
        this.type = 0;
        this.item = arr;
    }

    public ArrayOrSingleIterator(Object item, int index) {
        super(index, 1);
        this.type = 1;
        this.item = item;
    }

    @Override
    public Object next() {
        switch (this.type) {
            case 0:
                if (!this.hasNext()) {
                    throw new NoSuchElementException();
                }
                // next uses post-increment and previous uses pre-decrement, so next followed by
                // previous yields the same element: from position 2, next returns arr[2] and
                // leaves 3, then previous returns arr[2] and leaves 2.
                return ((Object[])this.item)[this.position++];
            default:
                if (!this.hasNext()) {
                    throw new NoSuchElementException();
                }
                ++this.position;
                return this.item;
        }
    }

    @Override
    public Object previous() {
        switch (this.type) {
            case 0:
                if (!this.hasPrevious()) {
                    throw new NoSuchElementException();
                }
                return ((Object[])this.item)[--this.position];
            default:
                if (!this.hasPrevious()) {
                    throw new NoSuchElementException();
                }
                --this.position;
                return this.item;
        }
    }
}
