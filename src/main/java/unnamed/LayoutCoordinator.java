/*
 * Resolves positions by walking parent links. positionInRoot sums the integer offsets up to the
 * root, and offsetOf converts a float offset between two coordinates by the difference of their
 * root positions.
 */
package unnamed;

/**
 * Coordinates of a placed layout: its position (ints, x high; -1L until placed) inside the
 * coordinates it is placed in (parent).
 */
public abstract class LayoutCoordinator extends af2 implements LayoutTarget {
    public LayoutCoordinator parent;

    /** The coordinates this one is placed in; itself for a root. */
    public LayoutCoordinator reference() {
        return parent != null ? parent : this;
    }

    /** Position of the origin in the root's coordinates, as ints (x high). */
    public long positionInRoot() {
        int x = 0;
        int y = 0;
        for (LayoutCoordinator c = this; c != null; c = c.parent) {
            // Unplaced coordinates contribute zero, rather than reading -1L as x -1, y -1.
            if (c.position != -1L) {
                x += (int) (c.position >> 32);
                y += (int) c.position;
            }
        }
        // Masking y keeps a negative y from filling the high half; for example, x 3 and y -1 pack
        // to 0x00000003FFFFFFFF.
        return (long) x << 32 | y & 0xFFFFFFFFL;
    }

    /**
     * Where the point offset (two floats) of source lies in these coordinates, as two floats; rect
     * is the rectangle being converted, which only needs this origin shift.
     */
    public long offsetOf(FloatRect rect, LayoutCoordinator source, long offset) {
        long from = source.positionInRoot();
        long to = positionInRoot();
        // For example, an offset of x 5.0 from a source at root x 10 into a target at root x 4
        // gives 11.0.
        float x = Float.intBitsToFloat((int) (offset >> 32)) + (int) (from >> 32) - (int) (to >> 32);
        float y = Float.intBitsToFloat((int) offset) + (int) from - (int) to;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }
}
