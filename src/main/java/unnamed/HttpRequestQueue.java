/*
 * Same shape as HttpQueue.add, under the name enqueue.
 */
package unnamed;

/**
 * A request queue as the light controller uses it: enqueue queues a request for sending.
 */
public interface HttpRequestQueue {
    BaseRequest enqueue(BaseRequest request);
}
