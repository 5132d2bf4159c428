/*
 * Describes an arithmetic sequence and iterates it lazily. The constructor normalises last to the
 * final reachable element, which lets the iterator stop on an exact match and lets equals,
 * hashCode and isEmpty compare plain fields.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Ints from first towards last in steps of step (negative steps count down). last is adjusted so
 * that it is a value the progression really reaches.
 */
public class IntProgression implements Iterable {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int last, int step) {
        // A zero step would never advance, so it is rejected.
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        this.last = lastElement(first, last, step);
        this.step = step;
    }

    private static int lastElement(int start, int end, int step) {
        if (step > 0) {
            // Moves end back to a reachable value; e.g. (0, 10, 3): 10 mod 3 = 1 and 0 mod 3 = 0,
            // so last = 9, giving 0, 3, 6, 9. When start >= end, end is kept: equal gives one
            // element, greater gives an empty progression.
            return start >= end ? end : end - Math.floorMod(Math.floorMod(end, step) - Math.floorMod(start, step), step);
        }
        // The mirror for counting down; e.g. (10, 0, -3): 10 mod 3 = 1 and 0 mod 3 = 0, so last =
        // 1, giving 10, 7, 4, 1.
        return start <= end ? end : end + Math.floorMod(Math.floorMod(start, -step) - Math.floorMod(end, -step), -step);
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            private int next = first;
            private boolean hasNext = !isEmpty();

            @Override
            public boolean hasNext() {
                return hasNext;
            }

            @Override
            public Object next() {
                if (!hasNext) {
                    throw new NoSuchElementException();
                }
                int value = next;
                // Stopping on equality with last means next is never stepped beyond last, so a
                // range ending at Integer.MAX_VALUE does not overflow.
                if (value == last) {
                    hasNext = false;
                } else {
                    next += step;
                }
                return value;
            }
        };
    }

    @Override
    public boolean equals(Object other) {
        // All empty progressions are equal whatever their bounds.
        return other instanceof IntProgression && (isEmpty() && ((IntProgression) other).isEmpty()
                || first == ((IntProgression) other).first && last == ((IntProgression) other).last
                && step == ((IntProgression) other).step);
    }

    @Override
    public int hashCode() {
        // Every empty progression hashes to -1, matching equals.
        return isEmpty() ? -1 : 31 * (31 * first + last) + step;
    }

    @Override
    public String toString() {
        return step > 0 ? first + ".." + last + " step " + step : first + " downTo " + last + " step " + (-step);
    }
}
