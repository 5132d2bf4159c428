/*
 * A ThrowableError subtype that can be built empty, from a Throwable or from a Cause.
 */
package unnamed;

public class WrappedException extends ThrowableError {
    public WrappedException() {
    }

    public WrappedException(Throwable th) {
        super(th);
    }

    public WrappedException(Cause cause) {
        super(cause);
    }

}
