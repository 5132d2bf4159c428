/*
 * Constants only. Each state is a separate PlayCoreLogger instance built with its own label, the
 * same byte 9 and false.
 */
package unnamed;

/**
 * Cell states of a segmented channel, and the number of cells per segment.
 */
public final class ChannelStates {
    /**
     * Read once when the class is initialised, from the
     * kotlinx.coroutines.bufferedChannel.segmentSize property through LazyFactory.systemProp, so
     * later changes to that property do not affect it.
     */
    public static final int SEGMENT_SIZE = (int) LazyFactory.systemProp(32L, 1L, Integer.MAX_VALUE, "kotlinx.coroutines.bufferedChannel.segmentSize");
    public static final PlayCoreLogger RESUMING_RECEIVER = new PlayCoreLogger("RESUMING_BY_RCV", (byte) 9, false);
    public static final PlayCoreLogger RESUMING_BUFFER = new PlayCoreLogger("RESUMING_BY_EB", (byte) 9, false);
    public static final PlayCoreLogger POISONED = new PlayCoreLogger("POISONED", (byte) 9, false);
    public static final PlayCoreLogger DONE = new PlayCoreLogger("DONE_RCV", (byte) 9, false);
    public static final PlayCoreLogger CANCELLED_SEND = new PlayCoreLogger("INTERRUPTED_SEND", (byte) 9, false);
    public static final PlayCoreLogger CANCELLED_RECEIVE = new PlayCoreLogger("INTERRUPTED_RCV", (byte) 9, false);
    public static final PlayCoreLogger CLOSED = new PlayCoreLogger("CHANNEL_CLOSED", (byte) 9, false);

    private ChannelStates() {
    }
}
