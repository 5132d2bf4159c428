/*
 * Stores transport events and drop counts in SQLite and runs storage tasks in transactions.
 * persist finds or creates the context row, then inserts the event, unless the database has
 * reached config's size limit, in which case it records a drop instead. schedule writes the next
 * request time on the context row. Every method asks schema for the writable database on each call
 * rather than holding one.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import org.json.JSONObject;

import javax.inject.Provider;

/**
 * The local event store (SQLite, tables from SchemaManager): stores scheduled events per transport context,
 * counts dropped events, and runs tasks of the uploader in transactions, so it is also the
 * uploader's guard. b is the wall clock, clock the uptime clock. Objects are made as EventStore
 * (or its subclass SQLiteEventStore), so the store is an EventStore wherever it is read as one.
 */
public class EventRepository implements TransactionalEventStore {
    public final BaseViewListener b;
    public final BaseViewListener clock;
    public final EventStoreConfig config;
    public final SchemaManager schema;
    public final Provider packageName;

    public EventRepository(BaseViewListener wallClock, BaseViewListener clock, EventStoreConfig config, SchemaManager schema, Provider packageName) {
        this.b = wallClock;
        this.clock = clock;
        this.config = config;
        this.schema = schema;
        this.packageName = packageName;
    }

    /**
     * b() and the stored tasks reach the database only through this method.
     */
    public SQLiteDatabase getDatabase() {
        return schema.getWritableDatabase();
    }

    public SQLiteDatabase b() {
        return getDatabase();
    }

    /** Runs task in a transaction that is committed only when it returns normally. */
    @Override
    public Object execute(DatabaseTask task) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = task.execute2();
            // Reached only if execute2 returns. If it throws, endTransaction rolls back every
            // write the task made and the exception propagates.
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public Object submit(DatabaseTask task) {
        // Same as execute: the task runs in its own transaction.
        return execute(task);
    }

    public Object inTransaction(StoreCallback callback) {
        // The callback is handed straight to execute, so it runs in a transaction in the same way.
        return execute(callback);
    }

    /**
     * Row ids of the events as the list of an SQL IN clause, such as "(3, 4)". The elements are
     * stored events (or their ids); only the numbers reach the SQL.
     */
    public static String placeholders(Iterable events) {
        StringBuilder list = new StringBuilder("(");
        for (Object event : events) {
            // Every element must be an EventRecord or a Number; anything else throws
            // ClassCastException.
            long id = event instanceof EventRecord ? ((EventRecord) event).id : ((Number) event).longValue();
            // A separator is added only once the builder holds more than "(". So ids 3 and 4 give
            // "(3, 4)", and no events give "()".
            list.append(list.length() > 1 ? ", " : "").append(id);
        }
        return list.append(')').toString();
    }

    /** The row id of the context, or null when it has none. */
    public static Long getContextId(SQLiteDatabase db, TransportContext context) {
        // Extras are compared in the same Base64 NO_WRAP form that ensureContextId stores, so a
        // lookup finds the row an earlier insert made.
        String extras = context.extras == null ? null : Base64.encodeToString(context.extras, Base64.NO_WRAP);
        // Null extras need IS NULL, because "= ?" never matches NULL in SQL; the argument array
        // then has two entries instead of three.
        String sql = "SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ? AND "
                + (extras == null ? "extras IS NULL" : "extras = ?");
        // Priority is stored and compared as its enum ordinal, so reordering Priority's constants
        // would stop stored rows from matching.
        String priority = String.valueOf(context.priority.ordinal());
        Cursor cursor = db.rawQuery(sql, extras == null ? new String[]{context.backendName, priority} : new String[]{context.backendName, priority, extras});
        try {
            // Returns only the first matching row's id; the cursor is closed on every path.
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the existing id, or inserts the context with next_request_ms 0 and returns the new
     * row id.
     */
    private static long ensureContextId(SQLiteDatabase db, TransportContext context) {
        Long id = getContextId(db, context);
        if (id != null) {
            return id;
        }
        ContentValues row = new ContentValues();
        row.put("backend_name", context.backendName);
        row.put("priority", context.priority.ordinal());
        row.put("next_request_ms", 0L);
        row.put("extras", context.extras == null ? null : Base64.encodeToString(context.extras, Base64.NO_WRAP));
        return db.insert("transport_contexts", null, row);
    }

    /** Stores the event; when the database has reached its size limit the event is counted as dropped instead. */
    @Override
    public void persist(TransportContext context, TransportEvent event) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            // The size check and the insert share one transaction. With the default config, 2560
            // pages of 4096 bytes make 10,485,760 bytes, which equals the limit, so the event is
            // dropped.
            if (usedBytes(db) >= config.maxStorageSizeInBytes) {
                recordDrop(1, DropReason.CACHE_FULL, event.groupKey);
            } else {
                ContentValues row = new ContentValues();
                row.put("context_id", ensureContextId(db, context));
                row.put("transport_name", event.groupKey);
                row.put("timestamp_ms", event.eventTimeMs);
                row.put("uptime_ms", event.uptimeMs);
                row.put("payload_encoding", event.payload.encoding.name);
                row.put("payload", event.payload.bytes);
                row.put("code", event.code);
                // Metadata is stored as the JSON text of the event's extras map.
                row.put("metadata", new JSONObject(event.extras).toString());
                // A new event starts with no upload attempts.
                row.put("num_attempts", 0);
                db.insert("events", null, row);
            }
            // Reached on both branches, so a drop is committed just as an inserted event would be.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public static long usedBytes(SQLiteDatabase db) {
        // Size is page count times page size, so it counts allocated pages, not only the bytes of
        // live rows.
        return DatabaseUtils.longForQuery(db, "PRAGMA page_count", null) * db.getPageSize();
    }

    /** Adds count events of logSource to the drop counts kept for reason. */
    public void recordDrop(int count, DropReason reason, String logSource) {
        ContentValues row = new ContentValues();
        row.put("log_source", logSource);
        // The reason is stored by its number field, not by name or ordinal.
        row.put("reason", reason.number);
        row.put("events_dropped_count", count);
        getDatabase().insert("log_event_dropped", null, row);
    }

    /** Records when the next upload request of the request's context may be made. */
    public void schedule(ScheduleRequest request) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            ContentValues row = new ContentValues();
            row.put("next_request_ms", request.time);
            // ensureContextId inserts a missing context row first, so scheduling an unseen context
            // creates the row and sets its time in the same transaction.
            db.update("transport_contexts", row, "_id = ?", new String[]{String.valueOf(ensureContextId(db, request.context))});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
