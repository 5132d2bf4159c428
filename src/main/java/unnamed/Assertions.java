/*
 * Every method throws unconditionally, so no call returns. fail, t, a and throwIllegalState all
 * raise IllegalStateException.
 */
package unnamed;

/**
 * Throws the standard exceptions for failed checks.
 */
public class Assertions {
    /**
     * The package-private constructor lets classes in this package extend it, while outside code
     * cannot create one.
     */
    Assertions() {
    }

    /** A state check failed without a message. */
    public static void fail() {
        throw new IllegalStateException();
    }

    /** A state check failed. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** A state check failed; same as fail. */
    public static void t(String message) {
        throw new IllegalStateException(message);
    }

    /** Same as fail. */
    public static void a(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** An argument check failed. */
    public static void require(String message) {
        // require and throwIllegalArgument raise IllegalArgumentException rather than
        // IllegalStateException.
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
