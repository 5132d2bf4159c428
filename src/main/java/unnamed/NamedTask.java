/*
 * Runs a flow-control window update for one stream under a given thread name, and restores the
 * thread's previous name afterwards.
 */
package unnamed;

import java.io.IOException;

public final class NamedTask implements Runnable {
    public final long amount;
    public final ConnectionState connection;
    public final String threadName;
    public final int streamId;
    public NamedTask(String threadName, ConnectionState connection, int streamId, long amount) {
        this.threadName = threadName;
        this.connection = connection;
        this.streamId = streamId;
        this.amount = amount;
    }

    @Override
    public void run() {
        ConnectionState connection = this.connection;
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        thread.setName(threadName);
        try {
            connection.flowControl.windowUpdate(this.streamId, amount);
        } catch (IOException e) {
            // An IOException from the update closes the whole connection with PROTOCOL_ERROR as
            // both codes; other exceptions propagate, but finally still restores the name.
            Http2ErrorCode protocolError = Http2ErrorCode.PROTOCOL_ERROR;
            connection.close(protocolError, protocolError, e);
        } finally {
            thread.setName(oldName);
        }
    }
}
