/*
 * Records announced settings by id in a fixed array and marks each id that is present with a bit.
 */
package unnamed;

/**
 * The HTTP/2 settings a peer announced, applied to a connection when they arrive.
 */
public final class PeerSettings {
    /** Slot of the initial window size. */
    public static final int INITIAL_WINDOW_SIZE = 7;
    /** Bit i is set when values[i] was announced. */
    public int setFlags;
    public final int[] values = new int[10];

    /** Stores an announced value; ids outside the 10 slots are ignored. */
    public void set(int id, int value) {
        // Ids 0 to 9 are stored; 10 or a negative id changes nothing.
        if (id >= 0 && id < values.length) {
            setFlags |= 1 << id;
            values[id] = value;
        }
    }

    /** The announced initial window size, or -1 when none was announced. */
    public int initialWindowSize() {
        // After set(7, 65535), bit 128 is set and this returns 65535; before any set(7, ...), it
        // returns -1.
        return (setFlags & 1 << INITIAL_WINDOW_SIZE) != 0 ? values[INITIAL_WINDOW_SIZE] : -1;
    }
}
