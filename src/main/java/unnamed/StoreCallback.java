/*
 * Reads the stored events of one context inside a store transaction. Both kinds first look up the
 * context's row id. Without one the context has no events, so kind 2 returns an empty list and the
 * other kinds return false, with no event query. The result comes back as an Object: either a
 * Boolean or an ArrayList of EventRecord.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * A read of the stored events of one context, run in a store transaction: kind 2 loads the next
 * upload batch (oldest first, at most the configured batch size) as EventRecords; any other kind
 * answers whether the context has stored events.
 */
public final class StoreCallback implements DatabaseTask {
    public final EventRepository store;
    public final TransportContext context;
    public final byte kind;

    public StoreCallback(EventRepository store, TransportContext context, byte kind) {
        this.store = store;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object execute2() {
        SQLiteDatabase db = store.getDatabase();
        Long contextId = EventRepository.getContextId(db, context);
        if (kind != 2) {
            if (contextId == null) {
                return false;
            }
            // SELECT 1 with LIMIT 1 answers whether any event exists without reading any event
            // data.
            Cursor cursor = db.rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
            try {
                return cursor.moveToNext();
            } finally {
                cursor.close();
            }
        }
        ArrayList<EventRecord> events = new ArrayList<>();
        if (contextId == null) {
            return events;
        }
        // Ordering by _id ascending gives the oldest events first, and the limit, passed as text
        // from store.config.loadBatchSize, caps the batch. The column indexes below follow this
        // projection's order, so the two must change together.
        Cursor cursor = db.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "metadata"},
                "context_id = ?", new String[]{contextId.toString()}, null, null, "_id", String.valueOf(store.config.loadBatchSize));
        try {
            while (cursor.moveToNext()) {
                HashMap<String, String> metadata = new HashMap<>();
                // Metadata is stored as a JSON object whose values are read as strings; every key
                // is copied.
                JSONObject json = new JSONObject(cursor.getString(7));
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    metadata.put(key, json.getString(key));
                }
                EncodedPayload payload = new EncodedPayload(new Encoding(cursor.getString(4)), cursor.getBlob(5));
                // A NULL code stays null rather than taking whatever getInt returns for NULL.
                Integer code = cursor.isNull(6) ? null : cursor.getInt(6);
                TransportEvent event = new TransportEvent(cursor.getString(1), code, payload, cursor.getLong(2), cursor.getLong(3), metadata);
                events.add(new EventRecord(cursor.getLong(0), context, event));
            }
        } catch (JSONException e) {
            // Malformed metadata aborts the whole batch with IllegalStateException; the finally
            // block still closes the cursor.
            throw new IllegalStateException("Stored event metadata is not JSON", e);
        } finally {
            cursor.close();
        }
        return events;
    }
}
