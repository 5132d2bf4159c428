package unnamed;

/**
 * Delegate role of a kind-dispatch class.
 */
public interface Delegate {
}
