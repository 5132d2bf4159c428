package unnamed;

/** TODO */
public abstract class StrategyBase {
}
