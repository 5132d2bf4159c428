/*
 * Adds nothing to ServerFailure; the type alone tells this case apart.
 */
package unnamed;

/**
 * The server rejected the request itself (HTTP 4xx other than 401 and 403); not retried.
 */
public class ClientFailure extends ServerFailure {
    public ClientFailure(Cause response) {
        super(response);
    }
}
