/*
 * Turns a network response into its body text and delivers either that result or the error to a
 * listener. Each delivery reads its listener under lock and calls it outside the lock, so the
 * callback never runs while holding lock. A null listener means the result is dropped.
 */
package unnamed;

/**
 * A request whose answer goes to a LogSink as a String and whose failure goes to a
 * ResultCallback3 (the name the database and image code uses). Its retry policy field is t; the
 * queue takes it over as the request's retry policy when the request is added.
 */
public class StringRequest extends NetworkRequest {
    public final LogSink responseListener;
    public final ResultCallback3 errorListener;
    public DefaultRetryPolicy t;

    public StringRequest(int method, String url, LogSink responseListener, ResultCallback3 errorListener) {
        super(method, url);
        this.responseListener = responseListener;
        this.errorListener = errorListener;
    }

    @Override
    public Object parseNetworkResponse(Cause response) throws ThrowableError {
        // The parsed text is the value that deliverResponse later receives.
        return bodyText(response);
    }

    @Override
    public void deliverResponse(Object result) {
        LogSink l;
        synchronized (lock) {
            l = responseListener;
        }
        if (l != null) {
            l.onResponse(result);
        }
    }

    @Override
    public void deliverError(ThrowableError error) {
        ResultCallback3 l;
        synchronized (lock) {
            l = errorListener;
        }
        if (l != null) {
            l.onResult(error);
        }
    }
}
