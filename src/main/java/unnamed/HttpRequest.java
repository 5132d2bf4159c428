/*
 * Plain holder of a built request's parts, with a log-friendly toString.
 */
package unnamed;

import java.util.Map;

/**
 * An HTTP request as the HTTP client builds it: URL, method, headers, body (null for none) and
 * tags. It does not change once built.
 */
public final class HttpRequest {
    public final RequestUrl url;
    public final String method;
    public final HeaderSet headers;
    public final RequestPayload body;
    public final Map tags;

    public HttpRequest(RequestUrl url, String method, HeaderSet headers, RequestPayload body, Map tags) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.tags = tags;
    }

    @Override
    public String toString() {
        // Headers and body are left out. Tags appear only when non-empty, and a null tags map
        // makes this throw.
        return "Request{method=" + method + ", url=" + url + (tags.isEmpty() ? "" : ", tags=" + tags) + "}";
    }
}
