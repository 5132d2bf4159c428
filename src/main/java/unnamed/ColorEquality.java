/*
 * Gives three names for one test: the longs are compared bit for bit, so the same colour in two
 * spaces counts as unequal.
 */
package unnamed;

/** Equality of two colour longs: the same colour in the same space is the same bit pattern. */
public final class ColorEquality {
    private ColorEquality() {
    }

    public static boolean areEqual(long a, long b) {
        return a == b;
    }

    public static boolean equal(long a, long b) {
        return a == b;
    }

    public static boolean isEqual(long a, long b) {
        return a == b;
    }
}
