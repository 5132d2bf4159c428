/*
 * Checked exception with an optional server response and a mutable timing field; each constructor
 * sets a message, a cause or a response, and none of them sets both a cause and a response.
 */
package unnamed;

/**
 * The failure of a network request: the server's answer when there was one (networkResponse), or
 * the cause. Subclasses tell the kind (timeout, auth, server, network).
 */
public class ThrowableError extends Exception {
    public final Cause networkResponse;
    /**
     * No constructor sets this field, so it stays 0 until someone assigns it.
     */
    public long networkTimeMs;

    public ThrowableError() {
        this.networkResponse = null;
    }

    public ThrowableError(String message) {
        super(message);
        this.networkResponse = null;
    }

    public ThrowableError(Throwable cause) {
        super(cause);
        this.networkResponse = null;
    }

    public ThrowableError(Cause response) {
        // With no message and no cause, getMessage returns null for this form.
        this.networkResponse = response;
    }
}
