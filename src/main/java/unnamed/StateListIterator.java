/*
 * The IntHolder's value is the index just before the iterator's gap, so next pre-increments and
 * previous reads then decrements; since the holder is passed in, anyone else holding it shares the
 * same position.
 */
package unnamed;

import java.util.ListIterator;

/** A read-only list iterator over a {@link StateListBase}; every modification throws. */
public final class StateListIterator implements ListIterator, CollectionMarker {
	public final IntHolder cursor;
	public final StateListBase stateList;

	public StateListIterator(IntHolder cursor, StateListBase stateList) {
		this.cursor = cursor;
		this.stateList = stateList;
	}

	@Override
	public final void add(Object element) {
		throw new IllegalStateException("Cannot modify a state list through an iterator");
	}

	@Override
	public final boolean hasNext() {
		// length - 1 is the last index, so with length 3 next is allowed while the cursor is at
		// most 1.
		return cursor.value < stateList.length - 1;
	}

	@Override
	public final boolean hasPrevious() {
		return cursor.value >= 0;
	}

	@Override
	public final Object next() {
		IntHolder cursor = this.cursor;
		int index = cursor.value + 1;
		StateListBase stateList = this.stateList;
		// The index is checked before the cursor moves.
		IndexChecks.checkElementIndex(index, stateList.length);
		cursor.value = index;
		return stateList.get(index);
	}

	@Override
	public final int nextIndex() {
		return cursor.value + 1;
	}

	@Override
	public final Object previous() {
		IntHolder cursor = this.cursor;
		int index = cursor.value;
		StateListBase stateList = this.stateList;
		IndexChecks.checkElementIndex(index, stateList.length);
		// From cursor 2, previous returns element 2 and leaves the cursor at 1, so a following
		// next returns element 2 again.
		cursor.value = index - 1;
		return stateList.get(index);
	}

	@Override
	public final int previousIndex() {
		return cursor.value;
	}

	@Override
	public final void remove() {
		throw new IllegalStateException("Cannot modify a state list through an iterator");
	}

	@Override
	public final void set(Object element) {
		throw new IllegalStateException("Cannot modify a state list through an iterator");
	}
}
