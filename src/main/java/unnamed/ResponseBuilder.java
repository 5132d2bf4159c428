/*
 * The fields are public and filled in directly by the caller. build hands them all to HttpResponse
 * in one step and turns the header builder into headers at that moment. Fields left unset reach
 * the response as null or 0.
 */
package unnamed;

/**
 * Collects the parts of an HttpResponse; build makes it.
 */
public final class ResponseBuilder {
    public Request request;
    public Protocol protocol;
    public int code;
    public String message;
    public Handshake handshake;
    public HeaderBuilder headers;
    public ResponseBody body;
    public HttpResponse networkResponse;
    public HttpResponse cacheResponse;
    public HttpResponse priorResponse;
    public long sentRequestAtMillis;
    public long receivedResponseAtMillis;
    public MailEventNode exchange;

    /** Starts with the given status code and no headers. */
    public ResponseBuilder(int code) {
        this.code = code;
        // Headers must stay non-null, because build calls headers.build().
        this.headers = new HeaderBuilder();
    }

    public HttpResponse build() {
        return new HttpResponse(request, protocol, message, code, handshake, headers.build(), body, networkResponse,
                cacheResponse, priorResponse, sentRequestAtMillis, receivedResponseAtMillis, exchange);
    }
}
