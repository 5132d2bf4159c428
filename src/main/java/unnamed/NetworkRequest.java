/*
 * Base of a request: subclasses supply parsing and delivery. The rest has defaults that subclasses
 * may override: no extra headers, no body and a form-encoded content type. The dispatcher calls
 * parseNetworkResponse on its own thread and deliverResponse or deliverError on the main thread.
 * cancel may be called from any thread, and the volatile flag makes it visible to both threads.
 */
package unnamed;

import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

/**
 * One HTTP request of the request queue: method (0 GET, 1 POST, 2 PUT, 3 DELETE, 4 HEAD ...), URL,
 * headers, body and retry policy. The queue's network thread sends it, parseNetworkResponse turns
 * the answer into the result, and the result or the failure is delivered on the main thread.
 * Requests are taken in order of priority, then in the order they were added.
 */
public abstract class NetworkRequest implements Comparable<NetworkRequest> {
    public static final int GET = 0;
    public static final int POST = 1;
    public final int method;
    public final String url;
    /**
     * Each request gets its own policy; the HTTP stack uses its timeoutMs for both connecting and
     * reading.
     */
    public RetryPolicy retryPolicy = new RetryPolicy();
    /** Set when a cached answer makes the request conditional; null otherwise. */
    public CacheEntry cacheEntry;
    public Object tag;
    /**
     * Larger numbers are taken first; the value is 1 unless it is changed.
     */
    public int priority = 1;
    /**
     * Tie-breaker for equal priorities; smaller values are taken first.
     */
    public int sequence;
    /**
     * complete and the dispatcher skip queue.finish while this is null.
     */
    public RequestQueue queue;
    /** Guards the listeners while a delivery reads them. */
    public final Object lock = new Object();
    /** A further error listener, told by the library's delivery runnable (TaskRunnable2); null by default. */
    public Response listener;
    private volatile boolean canceled;

    public NetworkRequest(int method, String url) {
        this.method = method;
        this.url = url;
    }

    public Map getHeaders() {
        return Collections.emptyMap();
    }

    /** The body to send; null for none. */
    public byte[] getBody() {
        return null;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /** The result the listener is given for the server's answer; throws ThrowableError when it cannot be read. */
    public abstract Object parseNetworkResponse(Cause response) throws ThrowableError;

    /** Hands the result to the listener (main thread). */
    public abstract void deliverResponse(Object result);

    /** Hands the failure to the error listener (main thread). */
    public abstract void deliverError(ThrowableError error);

    /** deliverResponse under the name of the library's delivery runnable. */
    public void deliverResult(Object result) {
        deliverResponse(result);
    }

    /** addMarker under the name of the library's delivery runnable. */
    public void deliver(String marker) {
        addMarker(marker);
    }

    /** The request is done: it leaves its queue. */
    public void complete(String marker) {
        addMarker(marker);
        if (queue != null) {
            queue.finish(this);
        }
    }

    /** Only GET answers are kept in the cache. */
    public boolean shouldCache() {
        return method == GET;
    }

    /**
     * A GET key is the URL alone. Other methods prefix their number, so a POST to u gets the key
     * 1-u and never collides with a GET of u.
     */
    public String getCacheKey() {
        return method == GET ? url : method + "-" + url;
    }

    /**
     * Only sets the flag. The dispatcher checks it before sending and again before delivering a
     * result.
     */
    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    /** Records a step of the request in the debug log. */
    public void addMarker(String marker) {
        // Builds no string unless verbose logging is on for this tag.
        if (Log.isLoggable("Volley", Log.VERBOSE)) {
            Log.v("Volley", marker + " " + url);
        }
    }

    /** The answer as text, in the charset its Content-Type names (UTF-8 when none). */
    public static String bodyText(Cause response) {
        // Default used when no Content-Type header names a charset.
        String charset = "UTF-8";
        if (response.headers != null) {
            for (Object header : response.headers) {
                Map.Entry entry = (Map.Entry) header;
                String value = String.valueOf(entry.getValue());
                int at = value.toLowerCase().indexOf("charset=");
                // Only a header named content-type, in any letter case, counts. The charset is
                // everything after the eight characters of charset=, trimmed, so text/html;
                // charset=ISO-8859-1 yields ISO-8859-1. A later matching header overrides an
                // earlier one.
                if ("content-type".equalsIgnoreCase(String.valueOf(entry.getKey())) && at >= 0) {
                    charset = value.substring(at + 8).trim();
                }
            }
        }
        // A missing body decodes as an empty string.
        byte[] data = response.data == null ? new byte[0] : response.data;
        try {
            return new String(data, charset);
        } catch (java.io.UnsupportedEncodingException e) {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    @Override
    public int compareTo(NetworkRequest other) {
        // Higher priority sorts first: priority 2 against 1 gives 1 - 2 = -1. Equal priorities
        // fall back to sequence, so sequence 3 comes before 5 (3 - 5 = -2).
        return priority != other.priority ? other.priority - priority : sequence - other.sequence;
    }

    @Override
    public String toString() {
        // The [X] prefix marks a cancelled request.
        return (canceled ? "[X] " : "[ ] ") + url + " " + priority + " " + sequence;
    }
}
