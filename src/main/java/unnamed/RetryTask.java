/*
 * The step is built once, in the constructor, from the connection, callback, kind and flag. Each
 * run calls that same step's run.
 */
package unnamed;

/**
 * What runs when a billing task takes too long (kind 17: the inventory callback gets an empty
 * list): the DispatchRunnable step of that kind.
 */
public final class RetryTask implements Runnable {
    public final DispatchRunnable step;

    public RetryTask(BillingConnection connection, InventoryCallback callback, byte kind, boolean flag) {
        this.step = new DispatchRunnable(connection, callback, kind, flag);
    }

    @Override
    public void run() {
        step.run();
    }
}
