/*
 * Mutable holder: position starts at -1 and range starts as a state holding null.
 */
package unnamed;

/** The first visible item (position) and the range of items kept near it (a state holding an IntRange). */
public final class ScrollRangeHolder {
    public int position = -1;
    public final ValueState range = new ValueState(null);
}
