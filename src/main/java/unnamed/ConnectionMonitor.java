/*
 * One-method interface, so a lambda can implement it.
 */
package unnamed;

/** Told whether the app is connected to the database, with the time of the check (epoch ms as text). */
public interface ConnectionMonitor {
    void onConnectionChanged(String timestamp, boolean connected);
}
