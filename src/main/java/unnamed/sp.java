package unnamed;

/**
 * Buffered source type of response bodies; the same as BufferedByteSource.
 */
public interface sp extends BufferedByteSource {
}
