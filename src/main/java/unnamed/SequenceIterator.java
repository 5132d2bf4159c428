/*
 * Read-only iterator whose behavior depends on kind. It walks an AbstractEnumList by index, walks
 * an array by index, or wraps an iterator whose first startIndex items it skips lazily. remove
 * always throws, whatever the kind.
 */
package unnamed;

import java.util.Iterator;

public class SequenceIterator implements Iterator, KMappedMarker {
    // 0: indexed list, 1: array, otherwise an iterator that skips the first items
    public final byte kind;
    public final Object iterator;
    /**
     * For kinds 0 and 1, this is the next index to read; for the skipping kind, it is the number
     * of items still to skip, counted down to 0.
     */
    public int position;

    public SequenceIterator(SourceHolder sourceHolder) {
        this.kind = 2;
        this.iterator = sourceHolder.items.iterator();
        // The skip is not done here; it happens on the first call to hasNext or next.
        this.position = sourceHolder.startIndex;
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.position < ((AbstractEnumList) this.iterator).size();
            case 1:
                return this.position < ((Object[]) this.iterator).length;
            default:
                Iterator it = (Iterator) this.iterator;
                // For example, with startIndex 2 over a, b, c, the loop discards a and b and
                // returns true, and next then gives c. If there are fewer items than startIndex,
                // the loop stops at the end and hasNext reports false.
                while (this.position > 0 && it.hasNext()) {
                    it.next();
                    this.position--;
                }
                return it.hasNext();
        }
    }

    @Override
    public final Object next() {
        Object obj = null;
        switch (this.kind) {
            case 0:
                if (hasNext()) {
                    return ((AbstractEnumList) this.iterator).get(this.position++);
                }
                // Reaching the end calls noSuchElement; the null return is reached only if that
                // call returns normally.
                EmptyResponseListener.noSuchElement();
                return null;
            case 1:
                try {
                    obj = ((Object[]) this.iterator)[this.position++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Undoes the increment, so position stays at the array length after a failed
                    // read.
                    this.position--;
                    ErrorLogger.noSuchElement(e.getMessage());
                }
                return obj;
            default:
                Iterator it = (Iterator) this.iterator;
                // Calling next without hasNext still performs the skip. Past the end, the wrapped
                // iterator's own next decides what happens.
                while (this.position > 0 && it.hasNext()) {
                    it.next();
                    this.position--;
                }
                return it.next();
        }
    }

    /**
     * Position starts at 0, so kinds 0 and 1 begin at the first element. The object must match the
     * kind, or the casts in hasNext and next fail.
     */
    public SequenceIterator(Object obj, byte b) {
        this.kind = b;
        this.iterator = obj;
    }
}
