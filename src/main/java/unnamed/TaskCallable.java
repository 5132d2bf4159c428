/*
 * Wraps the purchases query as a Callable so it can be submitted to an executor. It always returns
 * null, so results reach the caller only through the callback.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * The purchases half of an inventory query, run on the billing executor.
 */
public final class TaskCallable implements Callable<Object> {
    public final BillingConnection connection;
    public final InventoryCallback callback;

    public TaskCallable(BillingConnection connection, InventoryCallback callback) {
        this.connection = connection;
        this.callback = callback;
    }

    @Override
    public Object call() {
        connection.queryPurchases(callback);
        return null;
    }
}
