/*
 * Base for read-only list iterators over a cursor that runs from 0 to size. Subclasses supply next
 * and previous and move index themselves. This class answers the position queries and rejects add,
 * remove and set with UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

/**
 * Read-only list iterator over positions 0 to size; subclasses supply the elements.
 */
public abstract class BoundedListIterator implements ListIterator, KMappedMarker {
    /**
     * The position that next would return; hasNext and hasPrevious assume it stays between 0 and
     * size.
     */
    public int index;
    public final int size;

    /**
     * The starting index is not checked against 0 to size.
     */
    public BoundedListIterator(int size, int index) {
        this.size = size;
        this.index = index;
    }

    @Override
    public final boolean hasNext() {
        return index < size;
    }

    @Override
    public final boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public final int nextIndex() {
        return index;
    }

    @Override
    public final int previousIndex() {
        // Returns -1 at the start of the list, as the ListIterator contract requires.
        return index - 1;
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
