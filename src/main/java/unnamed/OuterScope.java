package unnamed;

/**
 * Enclosing object of a reset action.
 */
public interface OuterScope {
}
