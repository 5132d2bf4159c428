/*
 * Maps offsets and line indexes that count over the whole text onto the paragraph holding them. It
 * adds that paragraph's start index or first line index to the platform layout's answer.
 */
package unnamed;

/** Result of laying out a text: line and direction queries over its paragraphs. */
public final class LayoutResult {
    public final MultiParagraphLayout multiParagraph;

    public LayoutResult(MultiParagraphLayout multiParagraph) {
        this.multiParagraph = multiParagraph;
    }

    private ParagraphEntry byOffset(int offset) {
        // Finds the paragraph entry that covers the offset; the search itself is done in
        // ParagraphLookup.
        return multiParagraph.paragraphInfoList.get(ParagraphLookup.findParagraphByIndex(offset, multiParagraph.paragraphInfoList));
    }

    public int getLineForOffset(int offset) {
        ParagraphEntry entry = byOffset(offset);
        // Makes the offset paragraph-relative and clamps it to the paragraph's length; for a
        // paragraph spanning 10 to 20, offset 25 becomes 10 and offset 8 becomes 0.
        int local = Math.min(Math.max(offset - entry.startIndex, 0), entry.endIndex - entry.startIndex);
        return entry.paragraph.layout.getLineForOffset(local) + entry.startLineIndex;
    }

    public int getLineStart(int lineIndex) {
        // Checked first, so an index out of range fails before any paragraph is searched.
        multiParagraph.requireLineIndexInRange(lineIndex);
        ParagraphEntry entry = multiParagraph.paragraphInfoList.get(
                ParagraphLookup.findParagraphByLineIndex(lineIndex, multiParagraph.paragraphInfoList));
        return entry.paragraph.layout.getLineStart(lineIndex - entry.startLineIndex) + entry.startIndex;
    }

    /** Direction of the paragraph that holds offset. */
    public ResolvedDirection getParagraphDirection(int offset) {
        ParagraphEntry entry = byOffset(offset);
        android.text.Layout layout = entry.paragraph.layout;
        int line = layout.getLineForOffset(Math.max(offset - entry.startIndex, 0));
        return layout.getParagraphDirection(line) == android.text.Layout.DIR_RIGHT_TO_LEFT ? ResolvedDirection.Rtl : ResolvedDirection.Ltr;
    }
}
