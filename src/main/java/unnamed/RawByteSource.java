package unnamed;

/**
 * Source type extended by BufferedByteSource; the same as Source.
 */
public interface RawByteSource extends Source {
}
