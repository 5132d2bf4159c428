package unnamed;

import java.io.IOException;

/**
 * An HTTP/2 connection as its streams see it: frames go out through flowControl (the frame
 * writer), and close ends the connection with an error code.
 */
public class ConnectionState {
    /** Writes frames to the peer. */
    public interface FrameWriter {
        void windowUpdate(int streamId, long increment) throws IOException;

        void data(boolean outFinished, int streamId, ByteBuffer2 source, long byteCount) throws IOException;

        void flush() throws IOException;

        void close() throws IOException;
    }

    public final FrameWriter flowControl;
    public volatile boolean closed;

    public ConnectionState(FrameWriter flowControl) {
        this.flowControl = flowControl;
    }

    /** Sends byteCount bytes of source (none when it is null) as a DATA frame of the stream. */
    public final void writeData(int streamId, boolean outFinished, ByteBuffer2 source, long byteCount) {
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

    /** Ends the connection once, closing the frame writer; the codes say why (for the peer). */
    public final void close(zm0 connectionCode, zm0 streamCode, IOException cause) {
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
