/*
 * Keeps a per-thread current snapshot. j installs this one and returns whatever was current, which
 * the caller later hands to q to restore. c only disposes and leaves the thread's current value
 * alone.
 */
package unnamed;

/**
 * A snapshot as the text code sees it: j makes it current on this thread (giving the previous
 * one back), q restores a previous one, c disposes it.
 */
public abstract class SnapshotHandle {
    /**
     * ThreadLocal, so each thread sees its own current snapshot, and null until j runs on it.
     */
    static final ThreadLocal<SnapshotHandle> CURRENT = new ThreadLocal<>();

    public abstract void dispose();

    public final void c() {
        dispose();
    }

    public final SnapshotHandle j() {
        SnapshotHandle previous = CURRENT.get();
        CURRENT.set(this);
        return previous;
    }

    public static void q(SnapshotHandle previous) {
        CURRENT.set(previous);
    }
}
