/*
 * Parses HTTP/2 frame headers from the stream. Frames of other types and SETTINGS acknowledgements
 * are skipped by reading their payload. A SETTINGS frame's six-byte entries are decoded into a
 * PeerSettings and passed to the handler. nextFrame is called in a loop, with requireSettings true
 * only for the first frame.
 */
package unnamed;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the HTTP/2 frames a peer sends. SETTINGS frames are handed to the connection's reader
 * task (BackgroundTask4 flag 15) through applySettings; other frames are read past.
 */
public final class FrameReader implements Closeable {
    private static final int TYPE_SETTINGS = 4;
    private static final int FLAG_ACK = 1;
    private final DataInputStream source;

    public FrameReader(InputStream source) {
        this.source = new DataInputStream(source);
    }

    /**
     * Reads one frame; false when the input ends before a frame header. With requireSettings the
     * frame must be SETTINGS (the connection preface).
     */
    public boolean nextFrame(boolean requireSettings, BackgroundTask4 handler) throws IOException {
        int length;
        try {
            // The length is 24 bits: one byte shifted left by 16, then a two-byte short. For
            // example, bytes 00 00 12 give 18, which is three settings. End of input here means a
            // clean end between frames.
            length = source.readUnsignedByte() << 16 | source.readUnsignedShort();
        } catch (EOFException e) {
            return false;
        }
        int type = source.readUnsignedByte();
        int flags = source.readUnsignedByte();
        // The top bit of the stream id is reserved and is masked off.
        int streamId = source.readInt() & 0x7fffffff;
        if (requireSettings && type != TYPE_SETTINGS) {
            throw new IOException("Expected a SETTINGS frame but was " + type);
        }
        if (type != TYPE_SETTINGS || (flags & FLAG_ACK) != 0) {
            // The payload is read fully, so the next call starts exactly at the next frame header.
            source.readFully(new byte[length]);
            return true;
        }
        if (streamId != 0) {
            throw new IOException("TYPE_SETTINGS streamId != 0");
        }
        // Each entry is a two-byte id and a four-byte value, so any length that is not a multiple
        // of 6 is malformed.
        if (length % 6 != 0) {
            throw new IOException("TYPE_SETTINGS length % 6 != 0: " + length);
        }
        PeerSettings settings = new PeerSettings();
        for (int i = 0; i < length; i += 6) {
            int id = source.readUnsignedShort();
            int value = source.readInt();
            // Wire ids 3 (max concurrent streams) and 4 (initial window size) are kept in slots 4
            // and 7; ids without a slot are ignored.
            if (id == 3) {
                id = 4;
            } else if (id == 4) {
                id = PeerSettings.INITIAL_WINDOW_SIZE;
            }
            settings.set(id, value);
        }
        handler.applySettings(settings);
        return true;
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
