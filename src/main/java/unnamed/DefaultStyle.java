/*
 * Gives each emitter a new Transformed wrapper, and compares styles only by their two kind bytes.
 */
package unnamed;

/** The default indication style of clickable content, drawn from a style source. */
public class DefaultStyle implements Indication {
    public static final DefaultStyle INSTANCE = new DefaultStyle(new StyleSource((byte) 0), (byte) 0);
    public final StyleSource source;
    public final byte kind;

    public DefaultStyle(StyleSource source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Transformed convert(Emitter emitter) {
        return new Transformed(emitter);
    }

    @Override
    public int hashCode() {
        // Uses only the two kinds, matching equals: source kind 1 and kind 2 give 33, and the
        // source's other state is ignored.
        return source.kind * 31 + kind;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DefaultStyle && ((DefaultStyle) o).kind == kind && ((DefaultStyle) o).source.kind == source.kind;
    }
}
