/*
 * Immutable pairing of a TextContent and a SpanStyle that ParagraphLayout takes as a single style
 * argument.
 */
package unnamed;

/** Text style: the character style base and the paragraph style style. */
public final class ParagraphFlags {
    public final TextContent base;
    public final SpanStyle style;

    public ParagraphFlags(TextContent base, SpanStyle style) {
        this.base = base;
        this.style = style;
    }
}
