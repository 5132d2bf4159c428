/*
 * Modifier element with value equality: two instances with equal style and source are equal, and
 * hashCode combines both fields.
 */
package unnamed;

/** Modifier that draws the style's indication for the interactions of a source. */
public class SourceStream implements StateHolder {
    public final Indication style;
    public final Emitter source;

    public SourceStream(Indication style, Emitter source) {
        this.style = style;
        this.source = source;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SourceStream && ValueUtils.equal(style, ((SourceStream) o).style) && ValueUtils.equal(source, ((SourceStream) o).source);
    }

    @Override
    public int hashCode() {
        // A null field counts as 0; style hash 2 and source hash 5 give 2 × 31 + 5 = 67.
        return (style == null ? 0 : style.hashCode()) * 31 + (source == null ? 0 : source.hashCode());
    }
}
