/*
 * Adds no behaviour to ReportTask: both constructors pass straight to ReportTask's, so calling
 * with or without a listener is what picks the search.
 */
package unnamed;

/**
 * The event and free-slot searches under the name their callers start them by; the same task as
 * {@link ReportTask}: without argument it reads one day's events (argument: a DeferredCallback,
 * payload: a weak reference to the caller), with a booking listener it looks up free slots.
 */
public class SlotSearchTask extends ReportTask {
    public SlotSearchTask() {
        super();
    }

    public SlotSearchTask(RoomBookingClickListener listener) {
        super(listener);
    }
}
