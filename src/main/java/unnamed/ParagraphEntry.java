/*
 * Immutable record placing one PlatformParagraph within a larger text. Both ranges are half-open,
 * so startIndex 10 and endIndex 25 cover 15 characters.
 */
package unnamed;

/**
 * A paragraph of a multi-paragraph text with the text range [startIndex, endIndex) and the line
 * range [startLineIndex, endLineIndex) that it covers in the whole text.
 */
public final class ParagraphEntry {
    public final PlatformParagraph paragraph;
    public final int startIndex;
    public final int endIndex;
    public final int startLineIndex;
    public final int endLineIndex;

    public ParagraphEntry(PlatformParagraph paragraph, int startIndex, int endIndex, int startLineIndex, int endLineIndex) {
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
    }
}
