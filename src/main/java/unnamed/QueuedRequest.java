/*
 * Adds nothing to BaseRequest; the constructor passes the method, the URL and both listeners
 * straight through.
 */
package unnamed;

/**
 * A request as the settings code queues it; the same as BaseRequest.
 */
public class QueuedRequest extends BaseRequest {
    public QueuedRequest(int method, String url, LogSink listener, ResultCallback3 errorListener) {
        super(method, url, listener, errorListener);
    }
}
