/*
 * Static helpers only; the private constructor prevents instances.
 */
package unnamed;

/** Scale factors between sizes packed as two floats in one long (width high, height low). */
public final class ScaleMath {
    private ScaleMath() {
    }

    /** The largest scale that fits src inside dst while keeping its aspect ratio. */
    public static float fitScale(long srcSize, long dstSize) {
        // Taking the smaller ratio makes both sides fit. For example, src 200x100 into dst 100x100
        // gives min(0.5, 1.0) = 0.5.
        return Math.min(PackedMath.x(dstSize) / PackedMath.x(srcSize), PackedMath.y(dstSize) / PackedMath.y(srcSize));
    }
}
