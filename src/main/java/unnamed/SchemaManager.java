/*
 * SQLiteOpenHelper subclass fixed at database version 1. The platform calls onCreate when the file
 * is first created and onUpgrade when the stored version is older than the requested one.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the event store's database and creates its tables: transport contexts, events (payload and
 * JSON metadata in the row), drop counts, and the one-row state holding the time of the last
 * metrics upload. A newer version drops and recreates them.
 */
public final class SchemaManager extends SQLiteOpenHelper {
    public SchemaManager(Context context) {
        super(context, "transport_events.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // events refers to contexts only through context_id. No foreign key is declared, so
        // deleting a context leaves its events in place.
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload_encoding TEXT NOT NULL, payload BLOB NOT NULL, code INTEGER, metadata TEXT NOT NULL, num_attempts INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)");
        // The state table gets its single row at creation, seeded with the current time, so a
        // fresh database already holds that row.
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[]{System.currentTimeMillis()});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade throws away all stored events, contexts and drop counts. IF EXISTS lets the
        // drop run even when a table is missing.
        for (String table : new String[]{"transport_contexts", "events", "log_event_dropped", "global_log_event_state"}) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        // Rebuilds the tables and reseeds the state row with the current time.
        onCreate(db);
    }
}
