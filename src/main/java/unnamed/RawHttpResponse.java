/*
 * Plain holder of a response's parts. All of them are set once in the constructor and exposed as
 * final fields, and the headers list and the stream are stored as the references given.
 */
package unnamed;

import java.io.InputStream;
import java.util.List;

/**
 * What an HTTP stack returns: status code, headers, body length (-1 when unknown) and the body
 * stream (null when there is no body).
 */
public final class RawHttpResponse {
    public final int statusCode;
    public final List headers;
    public final int contentLength;
    public final InputStream content;

    public RawHttpResponse(int statusCode, List headers, int contentLength, InputStream content) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.contentLength = contentLength;
        this.content = content;
    }
}
