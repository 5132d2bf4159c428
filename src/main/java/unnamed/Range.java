/*
 * Immutable triple of start, end and value with value-based equality, used to attach an item such
 * as a span style to a stretch of text.
 */
package unnamed;

/** A value (such as a span style) over the text from start (inclusive) to end (exclusive). */
public final class Range {
    public final int start;
    public final int end;
    public final Object value;

    public Range(int start, int end, Object value) {
        this.start = start;
        this.end = end;
        this.value = value;
    }

    /**
     * Copy of range with value; start is taken from range when bit 2 of defaults is set, and end
     * always is.
     */
    public static Range create(Range range, Object value, int start, int defaults) {
        // For example, with range 3..8 and start 5, defaults 2 gives 3..8 and defaults 0 gives
        // 5..8.
        return new Range((defaults & 2) != 0 ? range.start : start, range.end, value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Range && ((Range) other).start == start && ((Range) other).end == end
                && ValueUtils.areEqual(((Range) other).value, value);
    }

    @Override
    public int hashCode() {
        // Mixes the same three fields that equals compares, counting a null value as 0; for
        // example, a null value with start 1 and end 2 gives 33.
        return ((value == null ? 0 : value.hashCode()) * 31 + start) * 31 + end;
    }

    @Override
    public String toString() {
        return "Range(item=" + value + ", start=" + start + ", end=" + end + ')';
    }
}
