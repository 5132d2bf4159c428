package unnamed;

/** Range helpers under their short name. */
public final class q91 {
    private q91() {
    }

    /** value clamped to [minimumValue, maximumValue]. */
    public static int m(int value, int minimumValue, int maximumValue) {
        return ViewHelperUtils.coerceInRangeInt(value, minimumValue, maximumValue);
    }
}
