/*
 * Holds a focus host, an accessibility owner and two tables of its own, and queues a
 * ScheduledUpdate for itself on the owner's pendingUpdates.
 */
package unnamed;

public final class SubscriptionHolder {
    public boolean scheduled;
    public final FocusHost host;
    public final AccessibilityOwner context;
    public final HashTable queue;
    public final HashTable listeners;

    public SubscriptionHolder(FocusHost host, AccessibilityOwner context) {
        this.host = host;
        this.context = context;
        HashTable emptyTable = HashTables.EMPTY;
        this.queue = new HashTable();
        this.listeners = new HashTable();
    }

    // Adds this holder's update to the owner's pending updates once.
    public final void scheduleOnce() {
        if (!this.scheduled) {
            ScheduledUpdate update = new ScheduledUpdate(this);
            Queue pending = this.context.pendingUpdates;
            if (pending.indexOf(update) < 0) {
                pending.add(update);
            }
            // The flag is set even when an equal update was already pending, and nothing here
            // resets it, so later calls do nothing.
            this.scheduled = true;
        }
    }
}
