/*
 * Four constructors, each passing its argument straight to ThrowableError: none, a message, a
 * cause, or a Cause response.
 */
package unnamed;

/** Error a network request ended with (a ThrowableError, as listeners receive it). */
public class BaseException extends ThrowableError {
    public BaseException() {
    }

    public BaseException(String message) {
        super(message);
    }

    public BaseException(Throwable cause) {
        super(cause);
    }

    public BaseException(Cause response) {
        super(response);
    }
}
