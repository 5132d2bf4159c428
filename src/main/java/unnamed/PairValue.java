package unnamed;

/**
 * One half of a pair.
 */
public interface PairValue {
}
