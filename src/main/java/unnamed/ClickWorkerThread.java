/*
 * Passes the owner and kind to BookingRunnable unchanged; all behaviour comes from that class.
 */
package unnamed;

/** The other-time booking started from the room screen's button; see {@link BookingRunnable}. */
public class ClickWorkerThread extends BookingRunnable {
    public ClickWorkerThread(MainActivityClickHandler owner, byte kind) {
        super(owner, kind);
    }
}
