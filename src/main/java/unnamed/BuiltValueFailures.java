/*
 * Holds only a static thrower: x never returns normally and always throws NullPointerException
 * carrying the message.
 */
package unnamed;

/** Failures of built values. */
public final class BuiltValueFailures {
    private BuiltValueFailures() {
    }

    /** A required property was null. */
    public static void x(String message) {
        throw new NullPointerException(message);
    }
}
