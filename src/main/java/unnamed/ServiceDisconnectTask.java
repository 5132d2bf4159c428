/*
 * Wraps one BillingConnection so a later step can tell its service listener that the billing
 * service has disconnected.
 */
package unnamed;

/**
 * The connection whose service listener is told that the billing service has gone.
 */
public final class ServiceDisconnectTask {
    /**
     * Declared as Object, although the constructor only ever stores a BillingConnection.
     */
    public final Object connection;

    public ServiceDisconnectTask(BillingConnection connection) {
        this.connection = connection;
    }
}
