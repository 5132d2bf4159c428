/*
 * Mutable state of one pooled connection, shared with ConnectionPool, which prunes allocations and
 * rewrites idleAtNanos and noNewExchanges.
 */
package unnamed;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * A pooled connection: its socket, the calls using it (weak references, so a call that was
 * dropped without being released can be noticed), and when it last became idle.
 */
public final class Connection {
    public Socket socket;
    public final List<Reference<?>> allocations = new ArrayList<>();
    /**
     * Starts at Long.MAX_VALUE until the time the connection went idle is recorded.
     */
    public long idleAtNanos = Long.MAX_VALUE;
    /** Set once no new exchanges may start on this connection. */
    public boolean noNewExchanges;

    public Connection(Socket socket) {
        this.socket = socket;
    }
}
