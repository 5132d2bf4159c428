/*
 * Subclasses supply all three parts; a null type and a length of -1 are both valid answers.
 */
package unnamed;

/**
 * The body of an HTTP request: its media type (may be null), its length in bytes (-1 when not
 * known) and the bytes, written to a sink.
 */
public abstract class RequestPayload {
    public abstract MediaType contentType();

    public abstract long contentLength();

    public abstract void writeTo(Sink sink);
}
