/*
 * Forwards each search result unchanged to the handler's report; onResult reads none of target,
 * mode or listener.
 */
package unnamed;

import java.util.List;

/**
 * Receives the events a day search found and hands them to the flight-board report of the
 * handler that asked, for the room named by target. mode tells which calendar was searched
 * (0 Exchange, 1 Google); both are reported the same way. listener is the callback itself.
 */
public class DeferredCallback {
    public final VerificationResultHandler handler;
    public final String target;
    public final byte mode;
    public final DeferredCallback listener = this;

    public DeferredCallback(VerificationResultHandler handler, String target, byte mode) {
        this.handler = handler;
        this.target = target;
        this.mode = mode;
    }

    public void onResult(String roomId, List<CalendarEvent> events) {
        // The room reported is the roomId passed in, not target, so a caller must pass the room it
        // wants reported.
        handler.sendEventsReport(roomId, events);
    }
}
