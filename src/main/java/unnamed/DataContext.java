package unnamed;

/**
 * Context handed to a component when it picks a validator. It carries no state: every component
 * validates the same way wherever it sits.
 */
public class DataContext {
}
