package unnamed;

/** Failures of built values. */
public final class ze0 {
    private ze0() {
    }

    /** A required property was null. */
    public static void x(String message) {
        throw new NullPointerException(message);
    }
}
