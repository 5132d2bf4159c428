/*
 * Runs a background-priority loop that takes requests off a shared priority queue one at a time
 * and handles each one fully before taking the next. For each request it checks cancellation,
 * sends the request through the network, parses the answer and stores cache validators for
 * cacheable requests. It then posts delivery and the queue's finish to the main thread, so
 * listeners and RequestQueue.finish always run there. Failures of any kind, including a null
 * answer or a parse error, take the error delivery path.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * A thread that sends the requests of the network queue: the network (ProductParams, the HTTP
 * client with retries) performs each one, the request parses the answer, and the result or the
 * failure is delivered on the main thread. Answers of cacheable requests leave their ETag and
 * Last-Modified in the cache.
 */
public class NetworkDispatcher extends Thread {
    /**
     * One handler for the whole class, bound to the main looper, so every delivery runs on the UI
     * thread whichever dispatcher posts it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final PriorityBlockingQueue networkQueue;
    public final ProductParams network;
    public final ResultDelivery cache;
    public final CanvasTransform delivery;
    /**
     * Read only when take is interrupted, so stopping the thread needs quit to be set and an
     * interrupt as well.
     */
    public volatile boolean quit;

    public NetworkDispatcher(PriorityBlockingQueue networkQueue, ProductParams network, ResultDelivery cache, CanvasTransform delivery) {
        super("VolleyNetworkDispatcher");
        this.networkQueue = networkQueue;
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        // Lowers this thread's priority so that network work yields to the UI thread.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            NetworkRequest request;
            try {
                request = (NetworkRequest) networkQueue.take();
            } catch (InterruptedException e) {
                // An interrupt without quit is swallowed and the loop waits again. With quit set,
                // the interrupt flag is restored before leaving.
                if (quit) {
                    Thread.currentThread().interrupt();
                    return;
                }
                continue;
            }
            process(request);
        }
    }

    private void process(final NetworkRequest request) {
        // Start time for networkTimeMs on failure, counted from the moment the request was taken.
        long start = SystemClock.elapsedRealtime();
        request.addMarker("network-queue-take");
        // A request cancelled while it waited is finished without touching the network or its
        // listeners.
        if (request.isCanceled()) {
            finish(request, "network-discard-cancelled");
            return;
        }
        try {
            Cause response = network.performRequest(request);
            // A null answer becomes an error and is handled by the catch below like any other
            // failure.
            if (response == null) {
                throw new ThrowableError("Bad URL " + request.url);
            }
            request.addMarker("network-http-complete");
            final Object result = request.parseNetworkResponse(response);
            // The cache write happens here on the dispatcher thread, before delivery is posted; a
            // null cache skips it.
            if (request.shouldCache() && cache != null) {
                cache.put(request.getCacheKey(), cacheEntryOf(response));
            }
            // Cancellation is checked again at delivery time. A request cancelled while its answer
            // was in flight never reaches deliverResponse, but it still leaves its queue.
            MAIN.post(() -> {
                if (request.isCanceled()) {
                    finish(request, "canceled-at-delivery");
                    return;
                }
                request.deliverResponse(result);
                finish(request, "done");
            });
        } catch (Throwable t) {
            // Catches every Throwable, Errors included. A ThrowableError is passed on as it is;
            // anything else is wrapped.
            final ThrowableError error = t instanceof ThrowableError ? (ThrowableError) t : new ThrowableError(t);
            error.networkTimeMs = SystemClock.elapsedRealtime() - start;
            MAIN.post(() -> {
                request.deliverError(error);
                finish(request, "done");
            });
        }
    }

    /**
     * Builds a cache entry from the response headers alone. Header names match in any letter case,
     * and when a header repeats, the last value wins.
     */
    private static CacheEntry cacheEntryOf(Cause response) {
        CacheEntry entry = new CacheEntry();
        if (response.headers != null) {
            for (Object header : response.headers) {
                java.util.Map.Entry h = (java.util.Map.Entry) header;
                String name = String.valueOf(h.getKey());
                if ("ETag".equalsIgnoreCase(name)) {
                    entry.etag = String.valueOf(h.getValue());
                } else if ("Last-Modified".equalsIgnoreCase(name)) {
                    try {
                        // SimpleDateFormat is not thread-safe, so a new one is made for each
                        // header. Locale.US keeps day and month names in English whatever the
                        // device locale.
                        entry.lastModified = new java.text.SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", java.util.Locale.US)
                                .parse(String.valueOf(h.getValue())).getTime();
                    } catch (java.text.ParseException ignored) {
                        // not a date: unknown
                    }
                }
            }
        }
        return entry;
    }

    /**
     * Adds the marker, then removes the request from its queue; a request with no queue only gets
     * the marker.
     */
    private static void finish(NetworkRequest request, String marker) {
        request.addMarker(marker);
        if (request.queue != null) {
            request.queue.finish(request);
        }
    }
}
