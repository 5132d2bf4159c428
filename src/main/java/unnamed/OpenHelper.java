/*
 * Single-method interface that gives callers a writable SQLite database.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Opens a database. */
public interface OpenHelper {
    SQLiteDatabase getWritableDatabase();
}
