/*
 * Guards float-to-int rounding against NaN.
 */
package unnamed;

/** Rounding helpers. */
public final class MathUtils {
    private MathUtils() {
    }

    /** Rounds half up to the nearest int; NaN cannot be rounded and throws. */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Ties go upward: 2.5 gives 3 and -2.5 gives -2; values beyond int range clamp to its
        // limits.
        return Math.round(value);
    }
}
