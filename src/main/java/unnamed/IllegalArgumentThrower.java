/*
 * Four interchangeable helpers that always throw, so none of them ever returns normally.
 */
package unnamed;

/** Argument checks that failed: each method throws IllegalArgumentException with the message. */
public class IllegalArgumentThrower {
    /**
     * Package-private, so instances are made only within this package.
     */
    IllegalArgumentThrower() {
    }

    public static void checkArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportInvalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void require(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
