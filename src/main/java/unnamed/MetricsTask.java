/*
 * Builds a MetricsSnapshot from the event store's database in one pass. It sums dropped events per
 * log source and reason, then reads the last metrics upload time. It pairs the bytes in use with
 * the configured limit. The window ends at the current time from store.b, and the namespace is the
 * store's package name.
 */
package unnamed;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the client metrics of the store (kind 0, the only one): drop counts per log source and
 * reason, the window from the last metrics upload to now, and the bytes used against the limit.
 */
public final class MetricsTask implements DatabaseTask {
    public final EventRepository store;
    public final byte kind;

    public MetricsTask(EventRepository store, byte kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object execute2() {
        SQLiteDatabase db = store.getDatabase();
        // LinkedHashMap keeps sources in the order the query first returns them, so the output
        // list follows that order.
        LinkedHashMap<String, List<MetricsCounter>> bySource = new LinkedHashMap<>();
        // GROUP BY yields one row per source and reason: rows for source a with reasons 1 and 3
        // become one MetricsSource with two counters.
        Cursor cursor = db.rawQuery("SELECT log_source, reason, SUM(events_dropped_count) FROM log_event_dropped GROUP BY log_source, reason", null);
        try {
            while (cursor.moveToNext()) {
                List<MetricsCounter> counters = bySource.get(cursor.getString(0));
                if (counters == null) {
                    counters = new ArrayList<>();
                    bySource.put(cursor.getString(0), counters);
                }
                // Column 2 holds the summed count and column 1 the reason, matching
                // MetricsCounter's parameter order.
                counters.add(new MetricsCounter(cursor.getLong(2), cursor.getInt(1)));
            }
        } finally {
            // Closed in finally, so the cursor is released even if reading a row throws.
            cursor.close();
        }
        ArrayList<MetricsSource> sources = new ArrayList<>();
        for (Map.Entry<String, List<MetricsCounter>> entry : bySource.entrySet()) {
            sources.add(new MetricsSource(entry.getKey(), entry.getValue()));
        }
        // Expects global_log_event_state to hold a row; if the table is empty, longForQuery
        // throws.
        long lastUpload = DatabaseUtils.longForQuery(db, "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", null);
        MetricsUsage usage = new MetricsUsage(EventRepository.usedBytes(db), store.config.maxStorageSizeInBytes);
        // packageName is read at call time; the window runs from the last upload time to store.b's
        // current time.
        return new MetricsSnapshot(new MetricsWindow(lastUpload, store.b.getTime()), sources, new MetricsStorage(usage), (String) store.packageName.get());
    }
}
