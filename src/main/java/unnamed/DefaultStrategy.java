package unnamed;

/**
 * Strategy of mode 1.
 */
public final class DefaultStrategy extends StrategyBase {
}
