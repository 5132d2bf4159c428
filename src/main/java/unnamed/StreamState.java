package unnamed;

import java.io.IOException;

/**
 * One HTTP/2 stream of a connection, as its sink sees it: the write window (writeBytesTotal of
 * writeBytesMaximum), the write timeout, the error that reset it, and whether its incoming side
 * has finished.
 */
public class StreamState {
    /** Incoming side of a stream. */
    public static final class Incoming {
        public boolean finished;
        public boolean closed;
    }

    public final int id;
    public final ConnectionState connection;
    public final Incoming source = new Incoming();
    public final StreamSink sink;
    public long writeBytesTotal;
    public long writeBytesMaximum;
    public ErrorCode errorCode;
    /** Cancels the stream, here and at the peer, when a write waits too long. */
    public final TimeoutWatchdog writeTimeout = new TimeoutWatchdog() {
        @Override
        public void closeTimedOutSocket() {
            synchronized (StreamState.this) {
                errorCode = Http2ErrorCode.CANCEL;
                StreamState.this.notifyAll();
            }
            connection.writeSynResetLater(id, Http2ErrorCode.CANCEL);
        }
    };

    public StreamState(int id, ConnectionState connection, long writeWindow, boolean outFinished) {
        this.id = id;
        this.connection = connection;
        this.writeBytesMaximum = writeWindow;
        this.sink = new StreamSink(this, outFinished);
    }

    /** The send window (writeBytesMaximum), which the peer's settings move. */
    public long getSendWindow() {
        return writeBytesMaximum;
    }

    public void setSendWindow(long sendWindow) {
        writeBytesMaximum = sendWindow;
    }

    /** Throws when the outgoing side is closed or finished, or the stream was reset. */
    public final void checkOutNotClosed() {
        IOException e = sink.closed ? new IOException("stream closed")
                : sink.finished ? new IOException("stream finished")
                : errorCode != null ? new StreamResetException(errorCode) : null;
        if (e != null) {
            throw StreamState.<RuntimeException>sneaky(e);
        }
    }

    /** Resets the stream with CANCEL when its reader gave up before the data ended. */
    public final synchronized void cancelIfNecessary() {
        if (!source.finished && source.closed && (sink.finished || sink.closed) && errorCode == null) {
            errorCode = Http2ErrorCode.CANCEL;
            notifyAll();
            connection.writeSynResetLater(id, Http2ErrorCode.CANCEL);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
