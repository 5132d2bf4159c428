/*
 * Forwards hasNext and next to the wrapped iterator. remove is not overridden, so the default from
 * Iterator, which throws UnsupportedOperationException, applies.
 */
package unnamed;

import java.util.Iterator;

/** Read-only iterator over another iterator. */
public final class ReadOnlyIterator implements Iterator {
    private final Iterator inner;

    public ReadOnlyIterator(Iterator inner) {
        this.inner = inner;
    }

    @Override
    public boolean hasNext() {
        return inner.hasNext();
    }

    @Override
    public Object next() {
        return inner.next();
    }
}
