package unnamed;

/**
 * A state whose value is derived from other states.
 */
public interface DerivedState {
}
