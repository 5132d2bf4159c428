/*
 * A Runnable whose identity is its holder. equals and hashCode both use the holder's identity, so
 * a queue or a set treats two updates for one holder as the same.
 */
package unnamed;

/** A pending update of a subscription holder; updates of the same holder are equal, so one is queued at a time. */
public class ScheduledUpdate implements Runnable {
    public final SubscriptionHolder holder;

    public ScheduledUpdate(SubscriptionHolder holder) {
        this.holder = holder;
    }

    /** The update is done: the holder may schedule the next one. */
    @Override
    public void run() {
        // Running only clears the flag; the update does nothing else.
        holder.scheduled = false;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ScheduledUpdate && ((ScheduledUpdate) o).holder == holder;
    }

    @Override
    public int hashCode() {
        // identityHashCode matches the == test in equals, so equal updates always hash alike.
        return System.identityHashCode(holder);
    }
}
