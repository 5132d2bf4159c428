package unnamed;

/**
 * Marks an iterator or collection that maps a read-only collection type.
 */
public interface KMappedMarker {
}
