/*
 * Single entry point for reading a child's text, forwarding to UnnamedHelpers.getChildValue.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;

/** Reads a child value of a database snapshot as text. */
public abstract class SnapshotValues {
    /** The named child's value as a string; the child must exist. */
    public static String getString(DataSnapshot snapshot, String child) {
        return UnnamedHelpers.getChildValue(snapshot, child);
    }
}
