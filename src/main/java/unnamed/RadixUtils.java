/*
 * Static guard for radix arguments, using the bounds defined by Character.
 */
package unnamed;

/**
 * Radix checks for number-to-text conversions.
 */
public final class RadixUtils {
    private RadixUtils() {
    }

    /** Returns the radix if it is between 2 and 36, and throws otherwise. */
    public static int checkRadix(int radix) {
        // Both bounds are inclusive: 2 and 36 pass, while 1 or 37 throws an
        // IllegalArgumentException that names the value.
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }
}
