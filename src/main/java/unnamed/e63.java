package unnamed;

/**
 * Source type extended by BufferedByteSource; the same as Source.
 */
public interface e63 extends Source {
}
