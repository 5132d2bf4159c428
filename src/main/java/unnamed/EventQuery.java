/*
 * Runs one storage step of the uploader, chosen by kind, as a DatabaseTask. Passed to
 * EventRepository.execute, all its writes commit together or none do.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

/**
 * Uploader step after a batch was answered: kind 4 deletes the batch's events (an Iterable of
 * EventRecords) from the event store (holder.keys); kind 5 counts the events of a refused payload
 * as dropped, per transport name (a Map of name to count), in the metrics store (holder.listener).
 */
public final class EventQuery implements DatabaseTask {
    public final MeetingSyncTask holder;
    public final Object value;
    public final byte kind;

    public EventQuery(MeetingSyncTask holder, Object value, byte kind) {
        this.holder = holder;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object execute2() {
        // Every kind other than 4 takes the drop-count path, so value must then be a Map of String
        // to Integer.
        if (kind == 4) {
            SQLiteDatabase db = ((EventRepository) holder.keys).getDatabase();
            for (Object event : (Iterable<?>) value) {
                // Deletes row by row by id. Inside execute's transaction, either all the deletes
                // commit or none do.
                db.delete("events", "_id = ?", new String[]{String.valueOf(((EventRecord) event).id)});
            }
        } else {
            EventRepository metrics = (EventRepository) holder.listener;
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Each entry adds one drop row. For example, an entry "a" → 3 records three events
                // of transport "a" dropped as an invalid payload.
                metrics.recordDrop((Integer) entry.getValue(), DropReason.INVALID_PAYLOAD, (String) entry.getKey());
            }
        }
        // No result; the step runs only for its writes.
        return null;
    }
}
