/*
 * Walks an array read-only from index 0 upward. hasNext compares the cursor with the array length,
 * next returns the current element and advances, and remove is always refused.
 */
package kotlin.jvm.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.ReadOnlyMarker;

public final class ArrayIterator<T> implements Iterator<T>, ReadOnlyMarker {

    public final T[] array;
    /**
     * Starts at 0 and never exceeds array.length, because next undoes an increment that ran past
     * the end.
     */
    public int index;

    public ArrayIterator(T[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        this.array = array;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public final T next() {
        try {
            T[] items = this.array;
            int current = this.index;
            this.index = current + 1;
            return items[current];
        } catch (ArrayIndexOutOfBoundsException e) {
            // The index was raised before the read failed. Lowering it keeps index at length, so
            // hasNext stays false, and the bounds error becomes the NoSuchElementException that
            // Iterator specifies.
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
