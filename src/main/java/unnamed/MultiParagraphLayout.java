/*
 * Keeps the paragraph list it is given and derives the total line count from it once, at
 * construction.
 */
package unnamed;

import java.util.ArrayList;

/** A text laid out as consecutive paragraphs; lines are numbered across all of them. */
public final class MultiParagraphLayout {
    public final ArrayList<ParagraphEntry> paragraphInfoList;
    public final int lineCount;

    public MultiParagraphLayout(ArrayList<ParagraphEntry> paragraphInfoList) {
        this.paragraphInfoList = paragraphInfoList;
        // The total equals the last paragraph's endLineIndex: paragraphs ending at 3 and 7 give 7
        // lines, indices 0 to 6. An empty list gives 0, so every index then fails the check below.
        this.lineCount = paragraphInfoList.isEmpty() ? 0 : paragraphInfoList.get(paragraphInfoList.size() - 1).endLineIndex;
    }

    public void requireLineIndexInRange(int lineIndex) {
        if (lineIndex < 0 || lineIndex >= lineCount) {
            throw new IllegalArgumentException("lineIndex(" + lineIndex + ") is out of bounds [0, " + lineCount + ")");
        }
    }
}
