/*
 * Static helpers for dp lengths; equal uses Float.compare, so 0f and -0f count as different.
 */
package unnamed;

/** Density-independent lengths, held as floats. */
public final class Dp {
    private Dp() {
    }

    /** Dp values compare by their float value, so NaN (an unset length) equals NaN. */
    public static boolean equal(float first, float second) {
        return Float.compare(first, second) == 0;
    }
}
