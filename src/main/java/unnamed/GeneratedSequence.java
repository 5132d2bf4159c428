/*
 * Produces elements lazily, and each iterator() call starts over by calling seed. After that, next
 * is called on the previous element, and iteration stops at the first null. hasNext computes the
 * pending element at most once and caches it; next() hands it out and marks it used. After a null
 * neither function is called again, and a null from seed gives an empty sequence.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Sequence that starts with the seed's value and continues with next applied to the previous
 * element, until an element is null.
 */
public final class GeneratedSequence implements Iterable {
    public final Function0 seed;
    public final Function1 next;
    public final byte kind;

    public GeneratedSequence(Function0 seed, Function1 next, byte kind) {
        this.seed = seed;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            // -2: the seed is not asked yet, -1: nextItem must be computed, 0: done, 1: ready.
            private int state = -2;
            private Object nextItem;

            private void calcNext() {
                nextItem = state == -2 ? seed.invoke() : next.invoke(nextItem);
                state = nextItem == null ? 0 : 1;
            }

            @Override
            public boolean hasNext() {
                if (state < 0) {
                    calcNext();
                }
                return state == 1;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                state = -1;
                return nextItem;
            }
        };
    }
}
