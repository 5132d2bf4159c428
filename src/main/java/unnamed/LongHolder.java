/*
 * Boxes one long that callers may replace; toString shows just the number.
 */
package unnamed;

/**
 * A mutable long box.
 */
public final class LongHolder {
    public long element;

    public LongHolder(long element) {
        this.element = element;
    }

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
