/*
 * One method; the implementation decides when queued requests are actually sent.
 */
package unnamed;

/**
 * A request queue as the settings code uses it: add queues a request for sending.
 */
public interface HttpQueue {
    BaseRequest add(BaseRequest request);
}
