/*
 * ArrayDeque with two tail readers: last throws when the deque is empty, while lastOrNull returns
 * null instead.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * Deque with the last-element reads that its callers use as a stack.
 */
public final class RangeDeque extends ArrayDeque {
    public Object last() {
        return getLast();
    }

    public Object lastOrNull() {
        return peekLast();
    }
}
