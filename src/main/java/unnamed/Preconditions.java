/*
 * Static guards that throw IllegalArgumentException when a condition fails.
 */
package unnamed;

/**
 * Argument checks that throw IllegalArgumentException.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkArgument(boolean valid, String message) {
        if (!valid) {
            throw new IllegalArgumentException(message);
        }
    }

    /** The value, when it is not negative. */
    public static int checkNonNegative(int value) {
        // Zero passes, and only negatives throw, with no message; returning the value lets a
        // caller check inline, as in size = checkNonNegative(n).
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }
}
