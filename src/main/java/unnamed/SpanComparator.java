/*
 * Comparator of Range objects by their start.
 */
package unnamed;

import java.util.Comparator;

/** Orders styled ranges by their start (kind 6, the ordering in use). */
public final class SpanComparator implements Comparator {
    public final byte kind;

    public SpanComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        // kind is never read here; non-Range arguments throw ClassCastException, and
        // Integer.compare avoids the overflow that subtracting the starts could cause.
        return Integer.compare(((Range) first).start, ((Range) second).start);
    }
}
