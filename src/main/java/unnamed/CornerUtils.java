/*
 * Equality and text form for radii packed as two float bit patterns in one long.
 */
package unnamed;

/**
 * Helpers for corner radii packed in a long: x in the high 32 bits, y in the low 32 bits.
 */
public final class CornerUtils {
    public static boolean isSameRadius(long a, long b) {
        // Compares raw bits: two radii are equal only when both floats have identical bit
        // patterns.
        return a == b;
    }

    /** "CornerRadius.circular(x)" when x and y are equal, else "CornerRadius.elliptical(x, y)". */
    public static String toStringImpl(long radius) {
        // The cast to int keeps only the high 32 bits, so the sign extension from the arithmetic
        // shift never reaches x.
        float x = Float.intBitsToFloat((int) (radius >> 32));
        float y = Float.intBitsToFloat((int) (radius & 0xffffffffL));
        if (x == y) {
            return "CornerRadius.circular(" + ValueUtils.formatFloat(x) + ')';
        }
        return "CornerRadius.elliptical(" + ValueUtils.formatFloat(x) + ", " + ValueUtils.formatFloat(y) + ')';
    }
}
