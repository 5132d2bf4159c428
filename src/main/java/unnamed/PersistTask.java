/*
 * Database task that schedules a context's next upload at a computed wall-clock time.
 */
package unnamed;

/**
 * Last uploader step of a context: the next request may be made waitMs after now (wall clock,
 * holder.pendingItems).
 */
public final class PersistTask implements DatabaseTask {
    public final MeetingSyncTask holder;
    public final TransportContext context;
    public final long waitMs;

    public PersistTask(MeetingSyncTask holder, TransportContext context, long waitMs) {
        this.holder = holder;
        this.context = context;
        this.waitMs = waitMs;
    }

    @Override
    public Object execute2() {
        // The due time is now + waitMs: now 1000 and waitMs 500 schedule the context at 1500.
        long now = ((Clock) holder.pendingItems).getTime();
        ((EventRepository) holder.keys).schedule(new ScheduleRequest(now + waitMs, context));
        // There is nothing to return; the schedule call is the whole effect.
        return null;
    }
}
