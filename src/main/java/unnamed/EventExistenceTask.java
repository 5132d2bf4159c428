/*
 * Runs an event-store query chosen by kind. Kind 0 checks whether any event exists for a transport
 * context, and any other kind returns the events that a StoreCallback loads inside a store
 * transaction.
 */
package unnamed;

public final class EventExistenceTask implements GuardedTask {

    public final byte kind;
    public final MeetingSyncTask holder;
    public final TransportContext context;

    public EventExistenceTask(MeetingSyncTask holder, TransportContext context, byte kind) {
        this.kind = kind;
        this.holder = holder;
        this.context = context;
    }

    /**
     * Kind 0 manages its own transaction on the store's database and commits before returning. The
     * finally block ends the transaction, which rolls back if setTransactionSuccessful was never
     * reached.
     */
    @Override
    public final Object compute() {
        switch (this.kind) {
            case 0: {
                EventStore repo = (EventStore) this.holder.keys;
                android.database.sqlite.SQLiteDatabase db = repo.getDatabase();
                db.beginTransaction();
                try {
                    Long calendarId = EventStore.getContextId(db, this.context);
                    Boolean result;
                    // When the context has no stored id, the result is false and no events query
                    // runs.
                    if (calendarId == null) {
                        result = false;
                    } else {
                        // LIMIT 1 stops the scan at the first match, and the result is true only
                        // if the cursor has a row.
                        String sql = "SELECT 1 FROM events WHERE context_id = ? LIMIT 1";
                        String[] selection = new String[]{calendarId.toString() };
                        android.database.Cursor cursor = repo.getDatabase().rawQuery(sql, selection);
                        try {
                            result = cursor.moveToNext();
                        } finally {
                            cursor.close();
                        }
                    }
                    db.setTransactionSuccessful();
                    return result;
                } finally {
                    db.endTransaction();
                }
            }
            // Any kind other than 0 hands the work to the store's inTransaction with a
            // StoreCallback of kind 2, and returns its result cast to Iterable.
            default: {
                EventStore repo = (EventStore) this.holder.keys;
                java.lang.Iterable events = (java.lang.Iterable) repo.inTransaction(new StoreCallback(repo, this.context, (byte) 2));
                return events;
            }
        }
    }
}
