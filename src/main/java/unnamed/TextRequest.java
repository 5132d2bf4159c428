/*
 * Subclass of BaseRequest that only passes method, url and both listeners on to its constructor.
 */
package unnamed;

/**
 * A request whose answer goes to the listener as text; the same as BaseRequest.
 */
public class TextRequest extends BaseRequest {
    public TextRequest(int method, String url, LogSink listener, ResultCallback3 errorListener) {
        super(method, url, listener, errorListener);
    }
}
