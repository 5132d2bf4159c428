/*
 * Delegates build to the wrapped Buildable and returns its result unchanged. The stored kind is
 * never consulted by build.
 */
package unnamed;

/** Hands build() on to its source (kind 18, the only kind: a plain pass-through). */
public class BuilderAdapter implements Buildable {
    public final Buildable source;
    public final byte kind;

    public BuilderAdapter(Buildable source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object build() {
        return source.build();
    }
}
