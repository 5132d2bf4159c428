/*
 * Holds the RequestUrl of one request in a final field set once.
 */
package unnamed;

/**
 * The request that an HttpResponse answers.
 */
public final class Request {
    public final RequestUrl url;

    public Request(RequestUrl url) {
        this.url = url;
    }
}
