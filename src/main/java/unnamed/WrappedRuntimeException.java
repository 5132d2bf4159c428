/*
 * Unchecked exception offering the four usual constructor forms, each passing its message and
 * cause straight to RuntimeException.
 */
package unnamed;

public final class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException() {
    }

    public WrappedRuntimeException(final String message) {
        super(message);
    }

    public WrappedRuntimeException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public WrappedRuntimeException(final Throwable cause) {
        super(cause);
    }
}
