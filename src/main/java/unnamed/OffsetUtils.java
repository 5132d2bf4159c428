/*
 * Compares packed offsets by their raw 64 bits, with no separate comparison per component.
 */
package unnamed;

/** Comparison of packed offsets (two floats or two ints in one long). */
public final class OffsetUtils {
    private OffsetUtils() {
    }

    public static boolean isEqual(long first, long second) {
        return first == second;
    }
}
