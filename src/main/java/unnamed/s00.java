package unnamed;

/**
 * A composition.
 */
public interface s00 {
}
