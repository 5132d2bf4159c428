/*
 * Compares, tests and prints sizes packed into a long, with UNSPECIFIED as the reserved both-NaN
 * value.
 */
package unnamed;

/**
 * Helpers for sizes packed as two floats in one long (width high, height low).
 * 0x7FC000007FC00000 (both NaN) is the unspecified size.
 */
public final class FloatUtils {
    public static final long UNSPECIFIED = 0x7FC000007FC00000L;

    private FloatUtils() {
    }

    /**
     * All three equality helpers compare raw bits: UNSPECIFIED equals itself despite being NaN,
     * while sizes differing only by 0.0 and -0.0 are unequal.
     */
    public static boolean areEqual(long a, long b) {
        return a == b;
    }

    public static boolean sizesEqual(long a, long b) {
        return a == b;
    }

    public static boolean isPackedEqual(long a, long b) {
        return a == b;
    }

    /** Whether there is no area to work in: the size is unspecified or has no width or height. */
    public static boolean isDone(long size) {
        if (size == UNSPECIFIED) {
            return true;
        }
        // The negated > 0f tests make a NaN, zero or negative component count as empty.
        return !(PackedMath.x(size) > 0f) || !(PackedMath.y(size) > 0f);
    }

    /** For example "Size(10.0, 20.5)", or "Size.Unspecified". */
    public static String sizeToString(long size) {
        if (size == UNSPECIFIED) {
            return "Size.Unspecified";
        }
        return "Size(" + PackedMath.x(size) + ", " + PackedMath.y(size) + ')';
    }
}
