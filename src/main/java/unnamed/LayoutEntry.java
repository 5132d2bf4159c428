/*
 * Immutable record; the constructor always makes intrinsics the same object as layout.
 */
package unnamed;

/** One paragraph of a multi-paragraph text: its layout (also named intrinsics) and its text range. */
public final class LayoutEntry {
    public final ParagraphLayout layout;
    public final ParagraphLayout intrinsics;
    /**
     * start and end are stored as given, with no check that start <= end.
     */
    public final int start;
    public final int end;

    public LayoutEntry(ParagraphLayout layout, int start, int end) {
        this.layout = layout;
        this.intrinsics = layout;
        this.start = start;
        this.end = end;
    }
}
