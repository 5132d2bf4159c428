/*
 * Keeps the billing connection, typed as Object, for a posted setup result to reach.
 */
package unnamed;

/**
 * The connection whose setup listener a posted setup result goes to.
 */
public final class ListenerHolder {
    public final Object connection;

    public ListenerHolder(BillingConnection connection) {
        this.connection = connection;
    }
}
