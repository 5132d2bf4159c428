/*
 * Static pass-through helpers for the other-time booking screen. Each method forwards its
 * arguments unchanged to ErrorLogger2 or LogText and returns that result unchanged, so all of the
 * behaviour lives in those classes. The class has no state, and its private constructor keeps it
 * from being instantiated.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.widget.Button;

/**
 * Helpers of the "book another time" slots: read a numbered slot time from the preferences and
 * show a slot's time range and date on its button. Same behaviour as the ErrorLogger2 helpers
 * of the same kind, which they call.
 */
public final class BookingUtils {
    private BookingUtils() {
    }

    /** The value of key + index, e.g. "bookRoomOtherTimeMeetStart1". */
    public static String readSlotTime(int index, StringBuilder key, SharedPreferences prefs, String fallback) {
        return ErrorLogger2.getIndexedPref(index, key, prefs, fallback);
    }

    /**
     * Identical to readSlotTime, since both make the same getIndexedPref call, so callers may use
     * either name.
     */
    public static String indexedPrefString(int index, StringBuilder key, SharedPreferences prefs, String fallback) {
        return ErrorLogger2.getIndexedPref(index, key, prefs, fallback);
    }

    /**
     * Forwards the button, the start offset and the three text pieces to buildTimeRange and
     * returns the SpannableString it builds.
     */
    public static SpannableString showSlotRange(Button button, int from, String start, String separator, String end) {
        return ErrorLogger2.buildTimeRange(button, from, start, separator, end);
    }

    /**
     * Forwards the range, line break and date to ErrorLogger2.setSlotText together with the button
     * whose text is set.
     */
    public static void setSlotText(SpannableString range, String lineBreak, String date, Button button) {
        ErrorLogger2.setSlotText(range, lineBreak, date, button);
    }

    /**
     * Forwards an activity result's request code and result code, with the prefix and the two
     * separators, to LogText.callArgs for a log line.
     */
    public static StringBuilder buildActivityResultLog(String prefix, int requestCode, int resultCode, String sep1, String sep2) {
        return LogText.callArgs(prefix, requestCode, resultCode, sep1, sep2);
    }

    public static void logException(Exception e, StringBuilder message, String tag) {
        ErrorLogger2.logException(e, message, tag);
    }

    /** Shows message + exception as a toast of the given length. */
    public static void showErrorToast(Exception e, StringBuilder message, Context context, int duration) {
        ErrorLogger2.showException(e, message, context, duration);
    }

    /** The builder's text followed by a and b. */
    public static String concat(StringBuilder builder, String a, String b) {
        return ErrorLogger2.appendAndBuild(builder, a, b);
    }
}
