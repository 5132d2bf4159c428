/*
 * Rounds a float to one decimal for printing.
 */
package unnamed;

/** Text of a float with at most one decimal, as geometry toString methods print it. */
public final class FloatFormatter {
    private FloatFormatter() {
    }

    /** 12.34f gives "12.3", 5f gives "5.0"; NaN and infinities print as Java prints them. */
    public static String format(float value) {
        // Checked first because Math.round turns NaN into 0 and clamps infinities, which would
        // print a wrong number.
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        // Halves round up: -1.25f becomes -12.5, rounds to -12 and prints "-1.2".
        return String.valueOf(Math.round(value * 10f) / 10f);
    }
}
