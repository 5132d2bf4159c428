/*
 * Each added request is numbered, recorded as in flight and put on one of two priority queues,
 * chosen by its shouldCache answer. Dispatcher threads take requests from those queues and call
 * finish when done, which drops the request from the in-flight set. cancelAll only walks that set,
 * so finished requests are never touched. The composition fields and the forgotten list live on
 * the same object but share no state with the request path.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The HTTP request queue: add() puts a request on the cache queue (GET) or the network queue
 * (others); the dispatcher threads (which AppContext starts: one cache dispatcher and the
 * network dispatchers in dispatchers) send them, and the answers are delivered on the main
 * thread. The same queue also serves the composition code as its applier type.
 */
public class RequestQueue extends AbstractRequestQueue implements HttpQueue, HttpRequestQueue, DownloadQueue {
    public static final int DEFAULT_NETWORK_THREAD_POOL_SIZE = 4;
    public final PriorityBlockingQueue<NetworkRequest> cacheQueue = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<NetworkRequest> networkQueue = new PriorityBlockingQueue<>();
    public final ResultDelivery cache;
    public final ProductParams network;
    /** The main-thread delivery of the library; the dispatchers deliver on the main looper themselves. */
    public Object delivery;
    public final NetworkDispatcher[] dispatchers;
    public CacheDispatcher cacheDispatcher;
    /**
     * Guarded by its own monitor, because add, cancelAll and finish run on different threads.
     */
    private final Set<NetworkRequest> inFlight = new HashSet<>();
    /** The applier state that the composition code keeps on this type (unused by the queue). */
    public Object scopeMap, stack, current;
    private final AtomicInteger sequence = new AtomicInteger();

    public RequestQueue(ResultDelivery cache, ProductParams network) {
        this.cache = cache;
        this.network = network;
        // Only the array is made here, with four empty slots; the dispatchers are put in it by the
        // code that starts them.
        this.dispatchers = new NetworkDispatcher[DEFAULT_NETWORK_THREAD_POOL_SIZE];
    }

    /** Queues the request; its StringRequest retry policy (t), when set, becomes its retry policy. */
    public NetworkRequest add(NetworkRequest request) {
        // A StringRequest's own policy t replaces the request's policy; when t is null, the
        // request keeps the one it already has.
        if (request instanceof StringRequest && ((StringRequest) request).t != null) {
            request.retryPolicy = ((StringRequest) request).t;
        }
        request.queue = this;
        // Recorded before queueing, so a dispatcher that finishes the request at once still finds
        // it in the set to remove.
        synchronized (inFlight) {
            inFlight.add(request);
        }
        // Numbers start at 1 and rise by one for each add, across threads; for example, the third
        // request added gets 3.
        request.sequence = sequence.incrementAndGet();
        request.addMarker("add-to-queue");
        if (request.shouldCache()) {
            cacheQueue.add(request);
        } else {
            networkQueue.add(request);
        }
        return request;
    }

    @Override
    public BaseRequest add(BaseRequest request) {
        // A BaseRequest that is not a NetworkRequest fails here with a ClassCastException.
        add((NetworkRequest) request);
        return request;
    }

    @Override
    public BaseRequest enqueue(BaseRequest request) {
        return add(request);
    }

    @Override
    public StringRequest a(StringRequest request) {
        add((NetworkRequest) request);
        return request;
    }

    /** Cancels the queued requests with this tag. */
    public void cancelAll(Object tag) {
        synchronized (inFlight) {
            for (NetworkRequest r : inFlight) {
                // Tags are compared by identity: an equal but distinct tag object cancels nothing,
                // and a null tag matches every request whose tag is null.
                if (r.tag == tag) {
                    r.cancel();
                }
            }
        }
    }

    /** The values the composition code has forgotten (g records one); the queue does not use them. */
    public final java.util.List<Object> forgotten = new java.util.ArrayList<>();

    public void g(Object forgottenValue) {
        forgotten.add(forgottenValue);
    }

    /** Called by the dispatchers when a request is done. */
    public void finish(NetworkRequest request) {
        synchronized (inFlight) {
            inFlight.remove(request);
        }
    }
}
