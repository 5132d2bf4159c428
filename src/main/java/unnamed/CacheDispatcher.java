/*
 * Runs one loop for the life of the thread: it initializes the cache once, then blocks on the
 * cache queue, dropping cancelled requests and forwarding all others. Stopping needs both quit set
 * to true and an interrupt. An interrupt alone is swallowed and the loop takes from the queue
 * again.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * The thread that takes requests from the cache queue: it initializes the cache, then passes each
 * request on to the network queue. The cache keeps no answer bodies, so every request goes to the
 * network; a cached entry is not attached, since a "not modified" answer would have no body to
 * give.
 */
public class CacheDispatcher extends Thread {
    public final PriorityBlockingQueue cacheQueue;
    public final PriorityBlockingQueue networkQueue;
    public final ResultDelivery cache;
    public final CanvasTransform delivery;
    public volatile boolean quit;

    public CacheDispatcher(PriorityBlockingQueue cacheQueue, PriorityBlockingQueue networkQueue, ResultDelivery cache, CanvasTransform delivery) {
        super("VolleyCacheDispatcher");
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        // Background priority keeps this loop from competing with foreground threads for the CPU.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        if (cache != null) {
            cache.initialize();
        }
        while (true) {
            try {
                NetworkRequest request = (NetworkRequest) cacheQueue.take();
                request.addMarker("cache-queue-take");
                if (request.isCanceled()) {
                    request.addMarker("cache-discard-canceled");
                    // Only a cancelled request that has a queue is finished; one without a queue
                    // is dropped with no further call.
                    if (request.queue != null) {
                        request.queue.finish(request);
                    }
                    continue;
                }
                request.addMarker("cache-miss");
                networkQueue.put(request);
            } catch (InterruptedException e) {
                if (quit) {
                    // Setting the interrupt flag again lets code running after run still see that
                    // the thread was interrupted.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }
}
