package unnamed;

/**
 * A composition.
 */
public interface Composition {
}
