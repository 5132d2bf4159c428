/*
 * Wraps an Iterable so that it hands out a single iterator; every later call to iterator throws
 * IllegalStateException.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Sequence that can be iterated only once; a second iterator call fails.
 */
public final class OnceSequence implements Iterable {
    private final AtomicReference source;

    public OnceSequence(Iterable source) {
        this.source = new AtomicReference(source);
    }

    @Override
    public Iterator iterator() {
        // getAndSet clears the reference atomically, so even when two threads race on iterator,
        // only one of them gets the source.
        Iterable sequence = (Iterable) source.getAndSet(null);
        if (sequence == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return sequence.iterator();
    }
}
