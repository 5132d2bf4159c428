package unnamed;

/**
 * Range of values held by a state.
 */
public interface ValueRange {
}
