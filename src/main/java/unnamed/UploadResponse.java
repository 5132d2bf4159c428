/*
 * Immutable result of one response. The three fields are set once in the constructor and read
 * directly, with the wait given in milliseconds.
 */
package unnamed;

/**
 * The answer of one upload request: the HTTP status, the URL to follow when it is a redirect (else
 * null), and the wait before the next request that a successful answer names.
 */
public final class UploadResponse {
    public final int statusCode;
    public final java.net.URL redirectUrl;
    public final long nextRequestMs;

    public UploadResponse(int statusCode, java.net.URL redirectUrl, long nextRequestMs) {
        this.statusCode = statusCode;
        this.redirectUrl = redirectUrl;
        this.nextRequestMs = nextRequestMs;
    }
}
