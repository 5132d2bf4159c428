/*
 * Base for segment iterators: initialize stores the text, getText reads it back, and getRange
 * packages a start and end into the array that is returned.
 */
package unnamed;

/**
 * Iterates a text by segments for accessibility navigation: the next and previous segment ranges
 * from an offset, as {start, end} (end exclusive), or null when there is none.
 */
public abstract class TextSegmentIterator {
    private String text;
    /**
     * One array per iterator is reused for every result, so a caller must copy a range before the
     * next getRange call overwrites it.
     */
    private final int[] segment = new int[2];

    public void initialize(String text) {
        this.text = text;
    }

    public final String getText() {
        if (text == null) {
            // If text is read before initialize, the field name is handed to
            // ValueUtils.throwUninitialized.
            ValueUtils.throwUninitialized("text");
        }
        return text;
    }

    /** The shared range array set to {start, end}; null for an empty or negative range. */
    public final int[] getRange(int start, int end) {
        // For example, (3, 3) gives null and (2, 7) gives {2, 7}; a start greater than the end is
        // not rejected.
        if (start < 0 || end < 0 || start == end) {
            return null;
        }
        segment[0] = start;
        segment[1] = end;
        return segment;
    }

    public abstract int[] getNextWordRange(int offset);

    public abstract int[] getPreviousWordRange(int offset);
}
