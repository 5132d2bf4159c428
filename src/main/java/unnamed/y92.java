package unnamed;

/**
 * A list of byte strings that BufferedByteSource.select matches against the start of a source.
 */
public final class y92 {
    final fq[] options;

    public y92(fq... options) {
        this.options = options;
    }
}
