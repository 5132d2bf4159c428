/*
 * Forwards iterator() to the wrapped sequence on every call, so each loop starts a new walk.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterable view of a sequence.
 */
public final class SequenceAdapter implements Iterable {
    public final Iterable sequence;

    public SequenceAdapter(Iterable sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator iterator() {
        return sequence.iterator();
    }
}
