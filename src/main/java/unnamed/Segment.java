/*
 * Fixed 8192-byte block whose writers keep 0 <= pos <= limit <= SIZE, so SIZE - limit bytes stay
 * free.
 */
package unnamed;

/**
 * One block of a SegmentedBuffer: bytes from pos (inclusive) to limit (exclusive) of data are
 * readable, and the room after limit is writable.
 */
public final class Segment {
    public static final int SIZE = 8192;
    public final byte[] data = new byte[SIZE];
    public int pos;
    public int limit;
}
