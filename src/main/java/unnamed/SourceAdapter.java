/*
 * Pairs a style with a source and asks the style to convert that source.
 */
package unnamed;

/** Builds, when composed, the indication of a style for a source (a style given as null draws none). */
public class SourceAdapter {
    public final Indication style;
    public final Emitter source;

    public SourceAdapter(Indication style, Emitter source) {
        this.style = style;
        this.source = source;
    }

    public Transformed build() {
        // A null style yields null instead of calling convert; a new result is built on every
        // call.
        return style == null ? null : style.convert(source);
    }
}
