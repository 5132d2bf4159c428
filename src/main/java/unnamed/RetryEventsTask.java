/*
 * Marks a batch of events as tried once more and then schedules the next attempt. Inside one
 * database transaction it raises num_attempts for the given ids. It then records, per
 * transport_name, how many events have reached 16 attempts, and deletes those events. Scheduling
 * runs after the transaction whether or not any ids were given.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public final class RetryEventsTask implements DatabaseTask {

    public final MeetingSyncTask dependencies;
    public final Iterable<Long> eventIds;
    public final TransportContext priority;
    public final long delayMillis;

    public RetryEventsTask(MeetingSyncTask dependencies, Iterable<Long> eventIds, TransportContext priority, long delayMillis) {
        this.dependencies = dependencies;
        this.eventIds = eventIds;
        this.priority = priority;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object execute2() {
        MeetingSyncTask deps = dependencies;
        EventRepository repository = (EventRepository) deps.keys;

        // Only perform updates if there are events to retry
        if (eventIds.iterator().hasNext()) {
            String retryQuery = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in "
                    + EventRepository.placeholders(eventIds);
            SQLiteDatabase db = repository.getDatabase();
            db.beginTransaction();
            try {
                SQLiteStatement statement = db.compileStatement(retryQuery);
                statement.execute();

                // Handle over-retried events
                Cursor c = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while (c.moveToNext()) {
                        int count = c.getInt(0);
                        String backend = c.getString(1);
                        repository.recordDrop(count, DropReason.MAX_RETRIES_REACHED, backend);
                    }
                } finally {
                    c.close();
                }

                // Deletion comes after the drops are recorded and uses the same threshold of 16,
                // so the recorded counts match the rows removed.
                db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                // Reached only if no step threw; otherwise endTransaction rolls back the
                // increment, the drop records' source rows and the delete together.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        // The next run is the current time plus the delay; for example, now 1000 ms with a delay
        // of 500 gives 1500.
        long retryTime = ((BaseViewListener) deps.pendingItems).now() + delayMillis;
        repository.schedule(new ScheduleRequest(retryTime, priority));
        return null;
    }
}
