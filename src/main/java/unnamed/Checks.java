/*
 * Static helpers only. fail always throws IllegalStateException, and checkNotNull throws
 * NullPointerException on null and otherwise returns its argument for inline use.
 */
package unnamed;

/** Failing checks: each call reports a broken expectation by throwing. */
public final class Checks {
    private Checks() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
