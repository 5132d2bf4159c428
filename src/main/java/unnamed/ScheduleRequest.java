/*
 * Immutable pair. time is an instant on the wall clock, not a delay, so callers compare it with
 * the current time.
 */
package unnamed;

/**
 * When the next upload request of a transport context may be made (wall-clock milliseconds).
 */
public final class ScheduleRequest {
    public final long time;
    public final TransportContext context;

    public ScheduleRequest(long time, TransportContext context) {
        this.time = time;
        this.context = context;
    }
}
