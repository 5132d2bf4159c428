/*
 * Compares by exact long equality, so both arguments should be masked types from getType.
 */
package unnamed;

/** Comparison of text unit types (see TextUnitUtils.getType). */
public final class TextUnitType {
    private TextUnitType() {
    }

    public static boolean isEqual(long type, long other) {
        return type == other;
    }
}
