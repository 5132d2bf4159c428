/*
 * Static helpers called in place of inline throw and Log statements. Each throwing method ends its
 * caller's path by raising the named exception type with the given text. Each logging method
 * writes one line, under TAG or under the tag passed in. Only the preference helpers change state,
 * through apply on the editor they are given. kind is the only instance state, and no static
 * method reads it.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

/**
 * Reporting helpers shared by app and library code. Methods named fail, illegal..., raise,
 * throw... or noSuchElement throw the matching exception; the report... and log... methods
 * only write to the log, so their callers go on (usually returning null or nothing).
 * Also two small preference and hash helpers.
 */
public final class ErrorLogger {
    /**
     * This is the tag used by the logging methods that take no tag argument.
     */
    private static final String TAG = "ErrorLogger";
    /** Which constant of its owner this instance stands for. */
    public final byte kind;

    public ErrorLogger(byte kind) {
        this.kind = kind;
    }

    // Throwing helpers.

    public static void fail() {
        // This never returns normally, but its type is void, so the caller must still end its own
        // path for Java to accept it.
        throw new IllegalStateException();
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** An HTTP request built with a body it must not have, or without one it needs. */
    public static void illegalRequest(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void raise() {
        throw new IllegalStateException();
    }

    public static void raise(String message) {
        throw new IllegalStateException(message);
    }

    public static void noSuchElement(String message) {
        throw new java.util.NoSuchElementException(message);
    }

    /** A reflective call behind an android:onClick attribute failed. */
    public static void logException(String message, Exception cause) {
        // This throws instead of logging, with cause attached as the IllegalStateException's
        // cause.
        throw new IllegalStateException(message, cause);
    }

    public static void logException(String message, IllegalAccessException cause) {
        // The cast selects the Exception overload. Without it the call would resolve to this same
        // method and recurse forever.
        logException(message, (Exception) cause);
    }

    public static void logException(String message, java.lang.reflect.InvocationTargetException cause) {
        // The cast works the same way as in the IllegalAccessException overload, to reach the
        // general form.
        logException(message, (Exception) cause);
    }

    // Logging helpers.

    public static void log(String message) {
        Log.e(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void report(String message) {
        Log.e(TAG, message);
    }

    public static void reportError(String message) {
        Log.e(TAG, message);
    }

    public static void reportMisuse(String message) {
        Log.e(TAG, message);
    }

    public static void reportMissingArgument(String message) {
        Log.e(TAG, message);
    }

    public static void reportUnexpected() {
        // The new Throwable records the caller's stack, so the log shows where the state was met.
        Log.e(TAG, "unexpected state", new Throwable());
    }

    public static void t(String message) {
        Log.e(TAG, message);
    }

    public static void reportError(String message, String detail, java.io.IOException e) {
        // message and detail are joined with no separator.
        Log.e(TAG, message + detail, e);
    }

    public static void reportFailure(String message, Exception e) {
        Log.e(TAG, message, e);
    }

    public static void reportInstantiationFailure(String message, Class type, Exception e) {
        // type is appended through its toString, which is "class " followed by its name.
        Log.e(TAG, message + type, e);
    }

    public static void logException(Exception e, String message, String tag) {
        // The exception appears twice: as text inside the message and as the attached stack trace.
        Log.e(tag, message + e, e);
    }

    /** Logs message + detail under tag (the exception e is the detail in most calls). */
    public static void logException(Exception e, String message, Object detail, String tag) {
        Log.e(tag, message + detail, e);
    }

    public static void logExceptionWithTag(Exception e, String message, Object detail, String tag) {
        logException(e, message, detail, tag);
    }

    /** Logs the builder's text followed by the exception. */
    public static void logExceptionBuilder(Exception e, StringBuilder message, String tag) {
        // This appends to the caller's builder, so the builder keeps the exception text
        // afterwards.
        Log.e(tag, message.append(e).toString(), e);
    }

    /** Keeps the exception text in the preferences under key, for the diagnostics dump. */
    public static void logExceptionToEditor(Exception e, SharedPreferences.Editor editor, String key) {
        Log.e(key, String.valueOf(e), e);
        // The same text goes to the log and to the preferences. apply returns at once and saves in
        // the background.
        editor.putString(key, String.valueOf(e)).apply();
    }

    public static void logValueWithTag(String message, String value, String tag) {
        // Writes at debug level, unlike the error-level helpers above.
        Log.d(tag, message + value);
    }

    public static void logWithValue(String message, String value, String tag) {
        Log.d(tag, message + value);
    }

    public static void logConcatenated(String first, String second, String tag) {
        Log.d(tag, first + second);
    }

    public static void appendAndLog(StringBuilder builder, String value, String tag) {
        // builder is changed in place, as in logExceptionBuilder.
        Log.d(tag, builder.append(value).toString());
    }

    // Preference and hash helpers.

    /** Stores two string values and applies the editor. */
    public static void putStrings(SharedPreferences.Editor editor, String key1, String value1, String key2, String value2) {
        // Both values go into one apply, so they are saved together.
        editor.putString(key1, value1).putString(key2, value2).apply();
    }

    /** Same as {@link #putStrings}. */
    public static void s(SharedPreferences.Editor editor, String key1, String value1, String key2, String value2) {
        putStrings(editor, key1, value1, key2, value2);
    }

    /** One step of a data-class hash: (hash + hash of value) * multiplier. */
    public static int combineHashFloat(int hash, float value, int multiplier) {
        // For example, hash 1, value 0f and multiplier 31 give (1 + 0) * 31 = 31. Note that 0f and
        // -0f hash differently, and overflow wraps as int arithmetic does.
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
