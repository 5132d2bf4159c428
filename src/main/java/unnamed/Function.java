package unnamed;

/**
 * Marker for every function type, whatever its arity.
 */
public interface Function {
}
