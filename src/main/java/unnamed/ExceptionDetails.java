/*
 * Gives billing logs a short text for an exception by delegating to BillingLogs.
 */
package unnamed;

/**
 * The short description of an exception that billing logs carry.
 */
public final class ExceptionDetails {
    /**
     * Private, so the class is used only through its static method.
     */
    private ExceptionDetails() {
    }

    /** The class name and message, cut to 40 characters; null for no exception. */
    public static String describe(Exception e) {
        return BillingLogs.describeException(e);
    }
}
