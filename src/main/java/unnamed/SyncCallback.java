/*
 * Stores only the owning task, set once at construction.
 */
package unnamed;

/** The listener a queue-holding {@link MeetingSyncTask} starts with: it belongs to that task. */
public class SyncCallback {
    public final MeetingSyncTask owner;

    public SyncCallback(MeetingSyncTask owner) {
        this.owner = owner;
    }
}
