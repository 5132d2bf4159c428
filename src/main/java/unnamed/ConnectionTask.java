/*
 * Pairs a billing connection and request id with an optional listener; deliver hands a purchases
 * result to that listener, and does nothing when none was given.
 */
package unnamed;

/** A billing call (requestId) whose result goes to a listener, also when it timed out. */
public class ConnectionTask {
    public final BillingConnection connection;
    public final int requestId;
    public final Observer2 listener;

    public ConnectionTask(BillingConnection connection, int requestId, Observer2 listener) {
        this.connection = connection;
        this.requestId = requestId;
        this.listener = listener;
    }

    public void deliver(PurchasesResult result) {
        if (listener != null) listener.onUpdate(result);
    }
}
