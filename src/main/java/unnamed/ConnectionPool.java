/*
 * Holds a deque of Connection objects and the keep-alive limit. countAllocations is the
 * per-connection step of cleanup: it prunes references whose call has been collected.
 */
package unnamed;

import java.lang.ref.Reference;
import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * Open connections kept for reuse. An idle connection is closed once it has been idle for
 * keepAliveNanos; a cleanup task (UiResetRunnable) does that while cleanupRunning is set.
 */
public final class ConnectionPool {
    public final ArrayDeque<Connection> connections = new ArrayDeque<>();
    public final long keepAliveNanos;
    public boolean cleanupRunning;

    public ConnectionPool(long keepAliveNanos) {
        this.keepAliveNanos = keepAliveNanos;
    }

    /**
     * Drops the allocations whose call has been garbage collected and gives how many remain. A
     * connection left without any is marked as idle since keepAliveNanos before now, so it goes
     * at the next eviction.
     */
    public int countAllocations(Connection connection, long now) {
        // Iterator.remove is used because removing from the list during a for-each walk would
        // throw ConcurrentModificationException.
        for (Iterator<Reference<?>> it = connection.allocations.iterator(); it.hasNext(); ) {
            if (it.next().get() == null) {
                it.remove();
                // Any collected reference flags the connection even while live calls remain;
                // idleAtNanos moves back only once the list is empty.
                connection.noNewExchanges = true;
                if (connection.allocations.isEmpty()) {
                    // Example: with a keep-alive of 5 s at now 100 s, idleAtNanos becomes 95 s, so
                    // the connection already looks idle for the full limit.
                    connection.idleAtNanos = now - keepAliveNanos;
                }
            }
        }
        return connection.allocations.size();
    }
}
