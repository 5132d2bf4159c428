package unnamed;

/**
 * Strategy of mode 0 and of every unknown mode.
 */
public final class NoOpStrategy extends StrategyBase {
}
