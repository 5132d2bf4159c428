package unnamed;

import java.util.List;

/** Finds the paragraph of a multi-paragraph text that holds a line or a text offset. */
public final class ParagraphLookup {
    private ParagraphLookup() {
    }

    /** Index of the paragraph whose line range holds lineIndex (binary search). */
    public static int findParagraphByLineIndex(int lineIndex, List<ParagraphEntry> paragraphs) {
        int low = 0;
        int high = paragraphs.size() - 1;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (paragraphs.get(mid).endLineIndex <= lineIndex) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }

    /** Index of the paragraph whose text range holds offset; the text end belongs to the last. */
    public static int findParagraphByIndex(int offset, List<ParagraphEntry> paragraphs) {
        int low = 0;
        int high = paragraphs.size() - 1;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (paragraphs.get(mid).endIndex <= offset) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }
}
