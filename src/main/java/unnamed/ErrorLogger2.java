/*
 * Static helpers that each stand in for a short chain of calls in the booking screens:
 * StringBuilder appends, preference reads, database paths, view updates, log lines and toasts.
 * Methods with different names but the same body are thin aliases of one implementation, so a
 * change there reaches all of them. The builder helpers append to the caller's builder and return
 * it or its text, so that builder keeps everything appended.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DatabaseReference;

/**
 * Text-building and error-reporting helpers of the booking screens, e-mails and logs: each
 * append... method appends its arguments in the order given; the exception helpers log an
 * exception, keep it in the preferences for the diagnostics dump, or show it as a toast.
 */
public final class ErrorLogger2 {
    private ErrorLogger2() {
    }

    // Builders.

    public static String appendAndBuild(StringBuilder builder, String a, String b) {
        // This appends to the caller's builder, so calling it twice on one builder repeats a and b
        // in the text.
        return builder.append(a).append(b).toString();
    }

    public static String appendAndToString(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static String appendSkuAndClose(StringBuilder builder, String sku, String tail) {
        return builder.append(sku).append(tail).toString();
    }

    /**
     * close is a char, so it is appended as a character and not as a number.
     */
    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String appendAndFinish(StringBuilder builder, String value, char close) {
        return appendAndClose(builder, value, close);
    }

    public static String wrapInBrackets(StringBuilder builder, String value, char close) {
        return appendAndClose(builder, value, close);
    }

    /** builder + body + suffix, e.g. a dialog message. */
    public static String buildErrorMessage(StringBuilder builder, String body, String suffix) {
        return builder.append(body).append(suffix).toString();
    }

    /** prefix + a + sep1 + b + sep2. */
    public static StringBuilder buildDateText(String prefix, int a, int b, String sep1, String sep2) {
        // For example, prefix "at ", a 9, b 30, sep1 ":" and sep2 " h" give "at 9:30 h".
        return new StringBuilder(prefix).append(a).append(sep1).append(b).append(sep2);
    }

    public static StringBuilder startLogLine(String prefix, int a, int b, String sep1, String sep2) {
        // An alias of buildDateText, with the same argument order.
        return buildDateText(prefix, a, b, sep1, sep2);
    }

    /** builder + a + sep1 + b + sep2. */
    public static StringBuilder appendDateText(StringBuilder builder, int a, String sep1, int b, String sep2) {
        // The same pattern appended to an existing builder. Here b comes after sep1 in the
        // argument list, unlike buildDateText.
        return builder.append(a).append(sep1).append(b).append(sep2);
    }

    public static StringBuilder appendLogValues(StringBuilder builder, int a, String sep1, int b, String sep2) {
        return appendDateText(builder, a, sep1, b, sep2);
    }

    /** prefix + index + suffix. */
    public static StringBuilder buildMessage(int index, String prefix, String suffix) {
        // For example, index 2, prefix "Room " and suffix ":" give "Room 2:".
        return new StringBuilder(prefix).append(index).append(suffix);
    }

    public static StringBuilder n(String text, String separator) {
        return new StringBuilder(text).append(separator);
    }

    /** Appends label and separator, and returns the whole seconds of millis (divided by unit). */
    public static Long appendAndDivide(StringBuilder builder, String label, String separator, long millis, long unit) {
        builder.append(label).append(separator);
        // Integer division drops the remainder, so millis 125000 and unit 1000 give 125. A unit of
        // 0 throws ArithmeticException.
        return millis / unit;
    }

    public static Long formatCountdown(StringBuilder builder, String label, String separator, long millis, long unit) {
        return appendAndDivide(builder, label, separator, millis, unit);
    }

    /** text(first) + separator + text(second). */
    public static void appendResourcePair(Context context, int first, StringBuilder builder, String separator, int second) {
        // getString resolves both ids in the context's current locale. An unknown id throws
        // Resources.NotFoundException.
        builder.append(context.getString(first)).append(separator).append(context.getString(second));
    }

    public static void appendStringResource(Context context, int first, StringBuilder builder, String separator, int second) {
        appendResourcePair(context, first, builder, separator, second);
    }

    /** before + text(resource) + after. */
    public static void appendResourceText(StringBuilder builder, String before, Context context, int resource, String after) {
        builder.append(before).append(context.getString(resource)).append(after);
    }

    public static void appendStringResourceBetween(StringBuilder builder, String before, Context context, int resource, String after) {
        appendResourceText(builder, before, context, resource, after);
    }

    /** The numbered preference key + index, e.g. "bookRoomOtherTimeMeetStart2". */
    public static String getIndexedPref(int index, StringBuilder key, SharedPreferences prefs, String fallback) {
        // index is appended to the caller's key builder. A second call with the same builder
        // appends again, so indexes 1 then 2 read a key ending in "12", not "2". fallback comes
        // back when the key is absent.
        return prefs.getString(key.append(index).toString(), fallback);
    }

    public static String getIndexedString(int index, StringBuilder key, SharedPreferences prefs, String fallback) {
        return getIndexedPref(index, key, prefs, fallback);
    }

    public static String f(int index, StringBuilder key, SharedPreferences prefs, String fallback) {
        return getIndexedPref(index, key, prefs, fallback);
    }

    public static DatabaseReference childPath(DatabaseReference reference, String first, String second, String third) {
        // Each child call adds one path segment, giving first/second/third under reference.
        return reference.child(first).child(second).child(third);
    }

    // Views.

    /** "start-end" for a time-slot button, which is shown with the given visibility (0: visible). */
    public static SpannableString buildTimeRange(Button button, int visibility, String start, String separator, String end) {
        // Only the visibility is applied here. The returned text still has to be set on the button
        // by the caller.
        button.setVisibility(visibility);
        return new SpannableString(start + separator + end);
    }

    public static SpannableString formatRange(Button button, int from, String start, String separator, String end) {
        return buildTimeRange(button, from, start, separator, end);
    }

    /** The slot's time range, a line break and its date on the button. */
    public static void setSlotText(SpannableString range, String lineBreak, String date, Button button) {
        // TextUtils.concat keeps the spans of range in the joined text.
        button.setText(TextUtils.concat(range, lineBreak, date));
    }

    /** Shows label text followed by the names, and makes the view visible (0). */
    public static void appendToView(StringBuilder label, String names, TextView view, int visibility) {
        // label keeps the appended names after the call.
        view.setText(label.append(names).toString());
        view.setVisibility(visibility);
    }

    /** An unselected choice button: white background resource and the given text colour. */
    public static void styleButton(int backgroundResource, Button button, String textColor) {
        button.setBackgroundResource(backgroundResource);
        // parseColor accepts forms such as "#RRGGBB". Text it cannot parse throws
        // IllegalArgumentException.
        button.setTextColor(Color.parseColor(textColor));
    }

    // Exceptions.

    public static void appendAndLog(StringBuilder builder, String value, String tag) {
        // Debug-level twin of ErrorLogger.appendAndLog. It also changes the builder in place.
        Log.d(tag, builder.append(value).toString());
    }

    public static void logException(Exception e, StringBuilder message, String tag) {
        // The exception is both appended to the text and passed as the throwable, so its stack
        // trace is logged as well.
        Log.e(tag, message.append(e).toString(), e);
    }

    public static void logError(Exception e, StringBuilder message, String tag) {
        // This and the next three methods are aliases of the builder form of logException.
        logException(e, message, tag);
    }

    public static void logWithBuilder(Exception e, StringBuilder message, String tag) {
        logException(e, message, tag);
    }

    public static void logWithPrefix(Exception e, StringBuilder message, String tag) {
        logException(e, message, tag);
    }

    public static void w(Exception e, StringBuilder message, String tag) {
        logException(e, message, tag);
    }

    /** Keeps the exception text in the preferences under key. */
    public static void logException(Exception e, SharedPreferences.Editor editor, String key) {
        Log.e(key, String.valueOf(e), e);
        // The stored text is String.valueOf(e), which is the class name and message. apply saves
        // it in the background.
        editor.putString(key, String.valueOf(e)).apply();
    }

    /**
     * This and the next three methods are aliases of the editor form of logException.
     */
    public static void storeException(Exception e, SharedPreferences.Editor editor, String key) {
        logException(e, editor, key);
    }

    public static void saveToPrefs(Exception e, SharedPreferences.Editor editor, String key) {
        logException(e, editor, key);
    }

    public static void logExceptionToEditor(Exception e, SharedPreferences.Editor editor, String key) {
        logException(e, editor, key);
    }

    public static void logExceptionToPrefs(Exception e, SharedPreferences.Editor editor, String key) {
        logException(e, editor, key);
    }

    /** Shows message + exception as a toast of the given length. */
    public static void showException(Exception e, StringBuilder message, Context context, int duration) {
        // duration goes straight to makeText, for example Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
        Toast.makeText(context, message.append(e).toString(), duration).show();
    }

    public static void logException(Exception e, StringBuilder message, Context context, int duration) {
        // This shares its name with the logging overloads but takes a Context, so it shows a toast
        // and writes nothing to the log.
        showException(e, message, context, duration);
    }

    // Throws.

    public static void checkCast(Object value) {
        // This always throws, whatever value is. The message names value through its toString.
        throw new ClassCastException("unexpected item " + value);
    }

    public static void nullValue(String message) {
        throw new NullPointerException(message);
    }

    public static void unexpectedOp(Object op, String message) {
        // message comes before op, so "unknown op " and op give "unknown op " followed by op's
        // text.
        throw new IllegalArgumentException(message + op);
    }
}
