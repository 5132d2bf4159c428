package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * An HTTP/2 connection as its streams see it: frames go out through flowControl (the frame
 * writer, also named writer), and close ends the connection with an error code. The peer's
 * settings are merged into peerSettings as they arrive (BackgroundTask4.applySettings), and the
 * listener hears of them on listenerExecutor.
 */
public class ConnectionState {
    /** Writes frames to the peer. */
    public interface FrameWriter {
        void windowUpdate(int streamId, long increment) throws IOException;

        void data(boolean outFinished, int streamId, SegmentedBuffer source, long byteCount) throws IOException;

        void flush() throws IOException;

        void close() throws IOException;

        void rstStream(int streamId, ErrorCode errorCode) throws IOException;

        /** Takes over the limits of the peer's settings and acknowledges them. */
        void applyAndAckSettings(PeerSettings peerSettings) throws IOException;
    }

    /** Told when the peer's settings have been applied. */
    public interface Listener {
        void onSettings(ConnectionState connection);
    }

    /** Runs listener calls and stream resets, on daemon threads. */
    public static final Executor listenerExecutor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "OkHttp Http2Connection");
        thread.setDaemon(true);
        return thread;
    });

    public final FrameWriter flowControl;
    public final FrameWriter writer;
    public volatile boolean closed;
    public Listener listener = connection -> {
    };
    public String connectionName;
    public final PeerSettings peerSettings = new PeerSettings();
    /** Open streams by id. */
    public final Map<Integer, StreamState> streams = new LinkedHashMap<>();

    public ConnectionState(FrameWriter flowControl) {
        this.flowControl = flowControl;
        this.writer = flowControl;
    }

    /** Sends byteCount bytes of source (none when it is null) as a DATA frame of the stream. */
    public final void writeData(int streamId, boolean outFinished, SegmentedBuffer source, long byteCount) {
        try {
            flowControl.data(outFinished, streamId, source, byteCount);
        } catch (IOException e) {
            throw ConnectionState.<RuntimeException>sneaky(e);
        }
    }

    public final void flush() {
        try {
            flowControl.flush();
        } catch (IOException e) {
            throw ConnectionState.<RuntimeException>sneaky(e);
        }
    }

    /** Resets the stream at the peer and forgets it, on another thread so that no caller's lock is held. */
    public final void writeSynResetLater(int streamId, ErrorCode errorCode) {
        listenerExecutor.execute(() -> {
            synchronized (this) {
                streams.remove(streamId);
            }
            try {
                writer.rstStream(streamId, errorCode);
            } catch (IOException e) {
                close(Http2ErrorCode.PROTOCOL_ERROR, Http2ErrorCode.PROTOCOL_ERROR, e);
            }
        });
    }

    /** Ends the connection once, closing the frame writer; the codes say why (for the peer). */
    public final void close(Http2ErrorCode connectionCode, Http2ErrorCode streamCode, IOException cause) {
        if (closed) {
            return;
        }
        closed = true;
        try {
            flowControl.close();
        } catch (IOException ignored) {
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
