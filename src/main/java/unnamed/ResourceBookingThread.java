/*
 * The pass is built from the task and kind in the constructor. run calls the pass's run directly,
 * so the work happens on this thread.
 */
package unnamed;

/**
 * Background sync of the room calendar's changed items after a refresh of the sync timer (kind 0
 * Google, 1 Exchange): the {@link SyncItemsThread} pass of the same kind, on this thread.
 */
public class ResourceBookingThread extends Thread {
    public final SyncItemsThread pass;

    public ResourceBookingThread(ExchangeSyncTimerTask task, byte kind) {
        pass = new SyncItemsThread(task, kind);
    }

    @Override
    public void run() {
        pass.run();
    }
}
