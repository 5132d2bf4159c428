/*
 * Tests equality of packed two-int values by comparing the whole long at once.
 */
package unnamed;

/** Comparison of packed two-int values (positions, sizes). */
public final class PackedValues {
    private PackedValues() {
    }

    public static boolean areEqual(long first, long second) {
        return first == second;
    }
}
