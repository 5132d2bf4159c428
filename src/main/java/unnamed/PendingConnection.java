/*
 * Billing connection subclass with two static helpers. One forwards a product query to the
 * connection; the other reports an acknowledgement outcome based only on whether the connection is
 * ready.
 */
package unnamed;

/**
 * The billing connection of a client with pending purchases enabled; its static helpers are the
 * library's posted steps of a product query and of an acknowledgement.
 */
public class PendingConnection extends BillingConnection {
    public PendingConnection(BillingOptions options, android.content.Context context, BillingManager manager, ClientBuilder builder) {
        super(options, context, manager, builder);
    }

    public PendingConnection(BillingOptions options, android.content.Context context, ClientBuilder builder) {
        super(options, context, builder);
    }

    public static void inventory(PendingConnection connection, InventoryParams params, InventoryCallback callback) {
        // Passes both arguments unchanged to the connection's product details query.
        connection.queryProductDetailsAsync(params, callback);
    }

    /** The acknowledgement's result goes to ParserHelper's billing-result log. */
    public static void acknowledge(PendingConnection connection, PlayCoreLogger params, ParserHelper listener) {
        // Only readiness decides the result: a ready connection reports OK, and otherwise
        // SERVICE_DISCONNECTED is reported.
        ParserHelper.onBillingResult(connection.isReady() ? BillingResults.OK : BillingResults.SERVICE_DISCONNECTED);
    }
}
