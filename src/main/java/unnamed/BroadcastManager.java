/*
 * Holds the BillingManager that purchase updates are handed to, typed as Object; the field may be
 * null.
 */
package unnamed;

/**
 * Routes purchase updates of a billing connection to its BillingManager (null when the connection
 * was made without one).
 */
public final class BroadcastManager {
    public final Object billingManager;

    public BroadcastManager(BillingManager billingManager) {
        this.billingManager = billingManager;
    }
}
