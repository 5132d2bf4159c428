/*
 * Keeps the SourceAdapter it is given in a final field and holds no other state.
 */
package unnamed;

/** Modifier whose indication is built by its adapter when it is composed. */
public class BufferedStream implements StateHolder {
    public final SourceAdapter adapter;

    public BufferedStream(SourceAdapter adapter) {
        this.adapter = adapter;
    }
}
