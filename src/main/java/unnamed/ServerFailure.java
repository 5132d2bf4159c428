/*
 * Error type that carries the response cause, passed straight to ThrowableError.
 */
package unnamed;

/**
 * The server answered with an error status (5xx, or another code outside 2xx).
 */
public class ServerFailure extends ThrowableError {
    public ServerFailure(Cause response) {
        super(response);
    }
}
