/*
 * Mutable state of one load round: its pending loads, a running flag and the listener to notify.
 */
package unnamed;

import java.util.ArrayList;

/** The loads of one round (pending), whether the round is running, and who is told about it. */
public final class LoadTracker {
    public final ArrayList pending = new ArrayList();
    public LoadListener listener;
    public boolean loading;
}
