package unnamed;

/**
 * The response of an open HTTP connection, as far as reading its body goes.
 */
public interface ConnectionResponse {
    /** The Content-Length of the body, or -1 when not known. */
    long getContentLength();
}
