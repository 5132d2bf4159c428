package unnamed;

/**
 * State of a job that has no list of handlers (see ActiveState).
 */
public interface StateMarker {
}
