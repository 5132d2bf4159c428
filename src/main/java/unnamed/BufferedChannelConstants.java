/*
 * Holds one shared sentinel segment, which is created once when the class loads.
 */
package unnamed;

/**
 * Constants of a buffered channel: a is the segment that stands for none.
 */
public final class BufferedChannelConstants {
    public static final ChannelSegment a = new ChannelSegment(-1L, null, null, 3);

    private BufferedChannelConstants() {
    }
}
