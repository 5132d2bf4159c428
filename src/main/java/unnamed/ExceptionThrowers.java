/*
 * Static helpers that always throw and never return normally, so a failed check can end with a
 * single call.
 */
package unnamed;

/**
 * Throws for failed checks.
 */
public final class ExceptionThrowers {
    private ExceptionThrowers() {
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /** A required value was null; message names it. */
    public static void checkNotNull(String message) {
        // Throws whatever the message is; the caller has already found the null.
        throw new NullPointerException(message);
    }

    /** Rethrows an exception that a close operation raised. */
    public static void handleException(Exception e) {
        // Unchecked exceptions are rethrown with their own type; checked ones are wrapped in
        // RuntimeException with the original as cause.
        if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
        }
        throw new RuntimeException(e);
    }

    public static void fail() {
        throw new IllegalStateException();
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** An iterator was asked past its last element. */
    public static void v() {
        throw new java.util.NoSuchElementException();
    }

    /** The message prefix is followed by the state found. */
    public static void unexpectedState(Object state, String message) {
        // The state follows the message directly, so "Unexpected state: " and 3 give "Unexpected
        // state: 3".
        throw new IllegalStateException(message + state);
    }
}
