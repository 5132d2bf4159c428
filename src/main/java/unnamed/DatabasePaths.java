/*
 * Chains three child calls, so the segments are appended in order below the starting reference.
 */
package unnamed;

import com.google.firebase.database.DatabaseReference;

/** Builds database paths below a reference. */
public abstract class DatabasePaths {
    /** ref/first/second/third. */
    public static DatabaseReference childPath(DatabaseReference ref, String first, String second, String third) {
        return ref.child(first).child(second).child(third);
    }
}
