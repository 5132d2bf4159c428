/*
 * Single-method callback that receives one FirebaseValues object per result.
 */
package unnamed;

/** Receives the settings values read from the database. */
public interface ValuesResultListener {
    void onResult(FirebaseValues values);
}
