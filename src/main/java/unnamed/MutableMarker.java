package unnamed;

/**
 * Marks a mutable collection view.
 */
public interface MutableMarker {
}
