/*
 * Carries a list of events to the callback when it runs.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Hands the events read from the cloud function to the callback on the UI thread. kind says
 * which read it ends: 0 device events, 1 device events failed (the events parsed before the
 * error), 2 demo events, 3 demo events failed.
 */
public final class EventsResultRunnable extends ResultPoster {
    public final ArrayList events;

    public EventsResultRunnable(ActionDispatcher callback, ArrayList events, byte kind) {
        super(callback, kind);
        this.events = events;
    }

    @Override
    public void run() {
        // Every kind is delivered the same way. The list is passed as it is, so after a failed
        // read it may be partial or empty.
        callback.onListLoaded(events);
    }
}
