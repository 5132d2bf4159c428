/*
 * Success gets no wrapper: the value itself is the result. Only a Failure instance marks an error,
 * so callers tell the two apart with instanceof.
 */
package unnamed;

/**
 * Result of a call as passed to Continuation.resumeWith: the value itself, or a Failure holding
 * the exception.
 */
public final class CallResult {
    private CallResult() {
    }

    /** A successful result is the value itself. */
    public static Object constructor_impl(Object value) {
        return value;
    }

    /**
     * Failed result.
     */
    public static final class Failure implements java.io.Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public boolean equals(Object other) {
            // Two failures are equal when ValueUtils.areEqual finds their exceptions equal, and
            // hashCode likewise follows the exception.
            return other instanceof Failure && ValueUtils.areEqual(exception, ((Failure) other).exception);
        }

        @Override
        public int hashCode() {
            return exception.hashCode();
        }

        @Override
        public String toString() {
            return "Failure(" + exception + ")";
        }
    }
}
