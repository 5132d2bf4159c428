/*
 * Holds one immutable HTTP response: the originating request, protocol, status, headers, body,
 * timing and links to the network, cache and prior responses. toBuilder copies every field into a
 * ResponseBuilder so that a changed response can be assembled from an existing one. close hands
 * off to the body and reports through ErrorLogger when the response has no body.
 */
package unnamed;

import java.io.Closeable;

/**
 * An HTTP response.
 */
public final class HttpResponse implements Closeable {
    public final Request request;
    public final Protocol protocol;
    public final String message;
    public final int code;
    public final Handshake handshake;
    public final Constraint headers;
    public final ResponseBody body;
    public final HttpResponse networkResponse;
    public final HttpResponse cacheResponse;
    public final HttpResponse priorResponse;
    public final long sentRequestAtMillis;
    public final long receivedResponseAtMillis;
    public final MailEventNode exchange;

    public HttpResponse(
        final Request request,
        final Protocol protocol,
        final String message,
        final int code,
        final Handshake handshake,
        final Constraint headers,
        final ResponseBody body,
        final HttpResponse networkResponse,
        final HttpResponse cacheResponse,
        final HttpResponse priorResponse,
        final long sentRequestAtMillis,
        final long receivedResponseAtMillis,
        final MailEventNode exchange
    ) {
        super();
        // These getClass calls throw NullPointerException when request, protocol or message is
        // null, so those three are required, while every other field may be null.
        request.getClass();
        protocol.getClass();
        message.getClass();
        this.request = request;
        this.protocol = protocol;
        this.message = message;
        this.code = code;
        this.handshake = handshake;
        this.headers = headers;
        this.body = body;
        this.networkResponse = networkResponse;
        this.cacheResponse = cacheResponse;
        this.priorResponse = priorResponse;
        this.sentRequestAtMillis = sentRequestAtMillis;
        this.receivedResponseAtMillis = receivedResponseAtMillis;
        this.exchange = exchange;
    }

    public final ResponseBuilder toBuilder() {
        final ResponseBuilder intermediate = new ResponseBuilder(0);

        intermediate.request = request;
        intermediate.protocol = protocol;
        intermediate.code = code;
        intermediate.message = message;
        intermediate.handshake = handshake;
        // When headers is null the builder keeps whatever headers value ResponseBuilder starts
        // with.
        if (headers != null) {
            // The builder gets headers.newBuilder() rather than the Constraint itself, so later
            // header edits go through that builder.
            intermediate.headers = headers.newBuilder();
        }
        intermediate.body = body;
        intermediate.networkResponse = networkResponse;
        intermediate.cacheResponse = cacheResponse;
        intermediate.priorResponse = priorResponse;
        intermediate.sentRequestAtMillis = sentRequestAtMillis;
        intermediate.receivedResponseAtMillis = receivedResponseAtMillis;
        intermediate.exchange = exchange;

        return intermediate;
    }

    @Override
    public final String toString() {
        // request.url can be read without a null check because the constructor rejects a null
        // request.
        return "Response{protocol=" + protocol + ", code=" + code + ", message=" + message + ", url=" + request.url + "}";
    }

    @Override
    public final void close() {
        final ResponseBody body = this.body;
        if (body != null) {
            body.close();

        } else {
            // A response created without a body cannot be closed, and that misuse is reported
            // through ErrorLogger.fail.
            ErrorLogger.fail("response is not eligible for a body and must not be closed");
        }
    }
}
