/*
 * Thin forwarder to SnapshotValues.getString, so it gives the same text for the same snapshot and
 * child.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;

/** Reads a child value of a database snapshot as text; see {@link SnapshotValues}. */
public abstract class SnapshotHelper {
    public static String childString(DataSnapshot snapshot, String child) {
        return SnapshotValues.getString(snapshot, child);
    }
}
