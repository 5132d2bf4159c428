package unnamed;

/**
 * The value that ObjectHolder's factory role hands to an AppContextValue with its context.
 */
public interface ContextBoundValue {
}
