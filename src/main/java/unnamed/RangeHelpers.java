/*
 * Thin static alias: m forwards its arguments unchanged to ViewHelperUtils.coerceInRangeInt.
 */
package unnamed;

/** Range helpers under their short name. */
public final class RangeHelpers {
    private RangeHelpers() {
    }

    /** value clamped to [minimumValue, maximumValue]. */
    public static int m(int value, int minimumValue, int maximumValue) {
        return ViewHelperUtils.coerceInRangeInt(value, minimumValue, maximumValue);
    }
}
