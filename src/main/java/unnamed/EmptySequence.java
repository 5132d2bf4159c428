/*
 * An iterable with no elements, shared as one INSTANCE whose iterator has nothing to return.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

/**
 * Sequence without elements.
 */
public final class EmptySequence implements Iterable {
    public static final EmptySequence INSTANCE = new EmptySequence();

    /**
     * Private, so INSTANCE stays the only one.
     */
    private EmptySequence() {
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }
}
