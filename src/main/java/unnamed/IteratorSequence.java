/*
 * Returns the same iterator on every call, so the sequence can be traversed only once; a second
 * loop continues from wherever the first one stopped.
 */
package unnamed;

import java.util.Iterator;

/**
 * Sequence over an iterator that was already made; the kind records its source.
 */
public final class IteratorSequence implements Iterable {
    public final Iterator iterator;
    public final byte kind;

    public IteratorSequence(Iterator iterator, byte kind) {
        this.iterator = iterator;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        return iterator;
    }
}
