/*
 * Keeps the caller's own array of candidate prefixes; their order decides which one select picks.
 */
package unnamed;

/**
 * A list of byte strings that BufferedByteSource.select matches against the start of a source.
 */
public final class SelectOptions {
    final ByteString[] options;

    public SelectOptions(ByteString... options) {
        this.options = options;
    }
}
