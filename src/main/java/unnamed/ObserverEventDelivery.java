/*
 * Static helper class with a private constructor.
 */
package unnamed;

/** Delivery helper of events to observers (TaskRunnable kind 9 runs it on its thread). */
public final class ObserverEventDelivery {
    private ObserverEventDelivery() {
    }

    /** Hands the event to the observer. */
    public static void a(EventObserver observer, ObserverEvent event) {
        // Calls onEvent directly on the caller's thread.
        observer.onEvent(event);
    }
}
