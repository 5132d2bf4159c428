/*
 * Finds which paragraph holds a line or a text offset. Both public lookups share one binary search
 * over entries sorted by their end positions; one compares end line indices and the other compares
 * end offsets.
 */
package unnamed;

import java.util.List;

/** Finds the paragraph of a multi-paragraph text that holds a line or a text offset. */
public final class ParagraphLookup {
    private ParagraphLookup() {
    }

    /** Index of the paragraph whose line range holds lineIndex (binary search). */
    public static int findParagraphByLineIndex(int lineIndex, List<ParagraphEntry> paragraphs) {
        return find(lineIndex, paragraphs, true);
    }

    /** Index of the paragraph whose text range holds offset; the text end belongs to the last. */
    public static int findParagraphByIndex(int offset, List<ParagraphEntry> paragraphs) {
        return find(offset, paragraphs, false);
    }

    /** The first paragraph whose end (endLineIndex when byLine, else endIndex) is past value. */
    private static int find(int value, List<ParagraphEntry> paragraphs, boolean byLine) {
        // high starts at size - 1, so a value past every end lands on the last paragraph, and an
        // empty list yields 0.
        int low = 0;
        int high = paragraphs.size() - 1;
        while (low < high) {
            // The unsigned shift halves the sum without overflowing for large indices.
            int mid = (low + high) >>> 1;
            ParagraphEntry entry = paragraphs.get(mid);
            if ((byLine ? entry.endLineIndex : entry.endIndex) <= value) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }
}
