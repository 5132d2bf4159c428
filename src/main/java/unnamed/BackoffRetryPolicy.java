/*
 * Mutable holder for one request's retry state. Only the constructor sets values here, and
 * retryCount starts at Java's default of 0.
 */
package unnamed;

/**
 * How a request is retried: the timeout of the current attempt (timeoutMs, starting at the initial
 * timeout), how many retries there were (retryCount) and may be (maxRetries), and the factor by
 * which each retry lengthens the timeout. The network code updates the counts.
 */
public class BackoffRetryPolicy {
    /**
     * Not final, unlike the limits, because the timeout is meant to change from one attempt to the
     * next.
     */
    public int timeoutMs;
    public int retryCount;
    public final int maxRetries;
    public final float backoffMultiplier;

    public BackoffRetryPolicy(int initialTimeoutMs, float backoffMultiplier, int maxRetries) {
        this.timeoutMs = initialTimeoutMs;
        this.backoffMultiplier = backoffMultiplier;
        this.maxRetries = maxRetries;
    }
}
