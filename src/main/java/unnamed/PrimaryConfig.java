package unnamed;

/**
 * First half of a configuration pair, for example a fling's scroll scope.
 */
public interface PrimaryConfig {
}
