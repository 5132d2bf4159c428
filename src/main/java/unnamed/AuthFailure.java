/*
 * Adds no state; the response goes straight to ThrowableError.
 */
package unnamed;

/**
 * The server refused the request's credentials (HTTP 401 or 403).
 */
public class AuthFailure extends ThrowableError {
    public AuthFailure(Cause response) {
        super(response);
    }
}
