/*
 * Mutable purchase-flow option; pendingPurchasesEnabled is false until set.
 */
package unnamed;

/**
 * The options of a purchase flow.
 */
public final class FlowOptions {
    public boolean pendingPurchasesEnabled;
}
