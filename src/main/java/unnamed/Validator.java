/*
 * Static helpers alongside three instance hooks that do nothing until overridden. The key helpers
 * all lead to encodeKey, which trims, turns dots into underscores and strips the other characters
 * a database key may not hold. The remaining helpers compare with nulls, count whole days between
 * UTC dates, forward coroutine launches to SharedFunctions, and give the luminance of mid grey.
 */
package unnamed;

import android.text.InputFilter;

import java.util.Locale;

/**
 * Checks and normalizes values, for the app (database keys built from e-mail addresses) and for
 * library code (null-safe comparison, colour-appearance constants). Instances are the base of
 * text-view helpers: the methods below do nothing until a subclass overrides them.
 */
public class Validator {
    /** D65 white point (X, Y, Z). */
    public static final float[] WHITE_POINT = {95.047f, 100.0f, 108.883f};
    /** XYZ to cone-response (CAM16 RGB) matrix. */
    public static final float[][] MATRIX = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};
    /** The plain rectangle shape. */
    public static final EdgeIndicatorShape RECTANGLE = new EdgeIndicatorShape((byte) 2);

    // Text-view helper role.

    public void setEnabled(boolean enabled) {
    }

    public void updateForEnabled(boolean enabled) {
    }

    /**
     * Returns the same array it was given, so the filters stay as they were.
     */
    public InputFilter[] getFilters(InputFilter[] filters) {
        return filters;
    }

    // App role: database keys. Keys may not contain . # $ [ ] or /.

    /** A database key for an account or e-mail address: "." becomes "_", other forbidden characters go. */
    public static String encodeKey(String value) {
        // null gives the empty string instead of throwing.
        if (value == null) return "";
        // Trimming runs first, so edge spaces never become part of a key. For example, " a.b#c "
        // becomes "a_bc".
        return value.trim().replace(".", "_").replaceAll("[#$\\[\\]/]", "");
    }

    /** Same as {@link #encodeKey}. */
    public static String toKey(String value) {
        return encodeKey(value);
    }

    /** Same as {@link #encodeKey}. */
    public static String toDatabaseKey(String value) {
        return encodeKey(value);
    }

    /** A room mailbox as a key: lower case, then {@link #encodeKey}; may come out empty. */
    public static String normalizeRoomEmail(String email) {
        // Lower-casing with Locale.ROOT gives the same key whatever the device locale; for
        // example, "Room.A" becomes "room_a".
        return encodeKey(email == null ? null : email.toLowerCase(Locale.ROOT));
    }

    /** Throws when a value that must be present is null. */
    public static void validate(String value) {
        if (value == null) throw new NullPointerException("value must not be null");
    }

    // Library role.

    /** Compares with nulls first. */
    public static int compareValues(Comparable a, Comparable b) {
        // The same reference, including both null, is equal; otherwise null sorts before any
        // value.
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        return a.compareTo(b);
    }

    /** The whole days from the reference date to day (negative before it). */
    public static int countPeriods(TimePoint day, int referenceDay, int referenceMonth, int referenceYear) {
        // Both dates are taken at midnight UTC, so no daylight-saving shift enters the difference.
        java.util.Calendar calendar = new java.util.GregorianCalendar(java.util.TimeZone.getTimeZone("UTC"));
        // clear drops the current time, so only the date that is set counts.
        calendar.clear();
        // month goes to Calendar as is, so it must follow Calendar's months, which count from 0.
        calendar.set(day.year, day.month, day.day);
        long target = calendar.getTimeInMillis();
        calendar.clear();
        calendar.set(referenceYear, referenceMonth, referenceDay);
        // Rounding makes the division give a whole count. For example, two days apart is 172800000
        // ms, and dividing by 86400000 gives 2.
        return (int) Math.round((target - calendar.getTimeInMillis()) / 86400000.0);
    }

    /** The context a flow runs in: the caller's context with the flow's elements added. */
    /** Starts block as a coroutine in scope (context and start left at their defaults); see SharedFunctions.launch. */
    public static Continuation launch$default(CoroutineScope scope, Object context, Object start, BinaryFunction block, int defaults) {
        // Forwards all five arguments unchanged, the defaults mask included.
        return SharedFunctions.launch(scope, context, start, block, defaults);
    }

    /** Same as launch$default. */
    public static Continuation launchBlock(CoroutineScope scope, Object context, Object start, BinaryFunction block, int defaults) {
        return SharedFunctions.launch(scope, context, start, block, defaults);
    }

    public static CoroutineContext normalize(CoroutineContext base,
                                                              CoroutineContext added, boolean newCoroutine) {
        // Returns base plus added; newCoroutine is not read.
        return base.plus(added);
    }

    /** Relative luminance (Y) of mid grey, L* = 50. */
    public static float getLuminance() {
        // Inverts the L* formula: fy = 66 / 116 ≈ 0.569, which cubed is ≈ 0.184, so the result is
        // ≈ 18.4.
        double fy = (50.0 + 16.0) / 116.0;
        return (float) (100.0 * fy * fy * fy);
    }

    /** A state the caller does not allow. */
    public static void lambda(String message) {
        // Always throws, so a call never returns normally.
        throw new IllegalStateException(message);
    }
}
