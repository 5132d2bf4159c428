/*
 * Clips the styled ranges of a paragraph to a window and tests ranges for overlap. select gathers
 * the paragraph's styles and then its spans, keeps those that overlap the window and pass the
 * filter, and rebases each onto the window start.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Range helpers for styled text split into paragraphs. */
public final class ParagraphUtils {
    /** No flags: ranges are selected as they are. */
    public static final int flags = 0;

    private ParagraphUtils() {
    }

    /**
     * The ranges of text (spans and styles) that overlap [start, end) and that filter accepts,
     * clipped to it and shifted so that start becomes 0. Null when none is left.
     */
    public static List select(Paragraph text, int start, int end, Function1 filter) {
        ArrayList result = new ArrayList();
        // Styles come before spans in the result; styles must be non-null, while spans may be
        // null.
        ArrayList all = new ArrayList(text.styles);
        if (text.spans != null) {
            all.addAll(text.spans);
        }
        for (Object item : all) {
            Range range = (Range) item;
            if (overlaps(start, end, range.start, range.end) && (Boolean) filter.invoke(range)) {
                // With start 10 and end 20, a range [5, 15) becomes [0, 5) and keeps its value.
                result.add(new Range(Math.max(start, range.start) - start, Math.min(end, range.end) - start, range.value));
            }
        }
        return result.isEmpty() ? null : result;
    }

    /**
     * Whether [aStart, aEnd) and [bStart, bEnd) overlap. An empty range overlaps a range that
     * contains its position, ends included.
     */
    public static boolean overlaps(int aStart, int aEnd, int bStart, int bEnd) {
        // Ranges are half-open here: [2, 5) and [5, 8) give max 5 and min 5, so this test fails
        // for them.
        if (Math.max(aStart, bStart) < Math.min(aEnd, bEnd)) {
            return true;
        }
        // An empty range at 5 still overlaps [2, 5], because both bounds count in this check.
        return (aStart == aEnd && bStart <= aStart && aStart <= bEnd)
                || (bStart == bEnd && aStart <= bStart && bStart <= aEnd);
    }
}
