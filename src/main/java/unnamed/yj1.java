package unnamed;

import java.util.Iterator;

/** Read-only iterator over another iterator. */
public final class yj1 implements Iterator {
    private final Iterator inner;

    public yj1(Iterator inner) {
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
