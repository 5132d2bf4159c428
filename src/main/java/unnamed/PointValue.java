/*
 * Value wrapper over a packed long coordinate, with equality and hashing by the raw bits.
 */
package unnamed;

/** An integer point packed in a long: x in the high 32 bits, y in the low 32. */
public final class PointValue {
    public final long packed;

    public PointValue(long packed) {
        this.packed = packed;
    }

    public int getX() {
        // The arithmetic shift keeps the sign of x: packed 0x00000003FFFFFFFF gives x 3.
        return (int) (packed >> 32);
    }

    public int getY() {
        // The cast keeps only the low 32 bits, so that same value gives y -1.
        return (int) packed;
    }

    public static boolean isSame(long first, long second) {
        return first == second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PointValue && ((PointValue) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public String toString() {
        return "(" + getX() + ", " + getY() + ')';
    }
}
