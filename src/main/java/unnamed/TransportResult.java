/*
 * Immutable value built once for each sent batch. Both fields are final and public, so callers
 * read status and waitTimeMs directly.
 */
package unnamed;

/**
 * Outcome of sending one batch: the status and, when it is OK, how long the backend asks to wait
 * before the next request (-1 otherwise).
 */
public final class TransportResult {
    public final ResponseCode status;
    public final long waitTimeMs;

    public TransportResult(ResponseCode status, long waitTimeMs) {
        this.status = status;
        this.waitTimeMs = waitTimeMs;
    }
}
