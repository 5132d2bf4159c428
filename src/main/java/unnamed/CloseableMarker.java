package unnamed;

/**
 * Marks something that can be closed.
 */
public interface CloseableMarker {
}
