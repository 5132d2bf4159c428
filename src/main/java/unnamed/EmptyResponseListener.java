/*
 * Gathers one-line failure helpers called where code must stop, plus a linear easing instance; the
 * helpers share no state.
 */
package unnamed;

import android.util.Log;

import java.util.NoSuchElementException;

/**
 * Failure helpers: {@link #log} only writes to the log; every other static method throws the
 * exception its name describes. An instance is the linear easing (ThemeColors.motionEasing): the
 * fraction of the change equals the fraction of the time.
 */
public final class EmptyResponseListener implements EasingCurve {

    /**
     * Returns the input unchanged, so 0.25 of the duration yields 0.25 of the change.
     */
    @Override
    public float b(float fraction) {
        return fraction;
    }

    public static void log(String message) {
        // Writes at error level with the class name as tag; execution continues after the call.
        Log.e("EmptyResponseListener", message);
    }

    /**
     * Declared void, yet it never returns normally; code after a call to it does not run.
     */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    /** A handshake value that is not allowed. */
    public static void g(String message) {
        throw new IllegalStateException(message);
    }

    /** A required value was null. */
    public static void x(String message) {
        throw new NullPointerException(message);
    }

    /**
     * These three interchangeable helpers throw NoSuchElementException without a message.
     */
    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void onEmpty() {
        throw new NoSuchElementException();
    }

    /**
     * Both throw IllegalStateException with a fixed message naming the case.
     */
    public static void unexpectedBranch() {
        throw new IllegalStateException("unexpected branch");
    }

    public static void unreachable() {
        throw new IllegalStateException("unreachable");
    }
}
