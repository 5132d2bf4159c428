package unnamed;

/**
 * How a request is retried: the timeout of the current attempt (timeoutMs, starting at the initial
 * timeout), how many retries there were (retryCount) and may be (maxRetries), and the factor by
 * which each retry lengthens the timeout. The network code updates the counts.
 */
public class RetryPolicy {
    public int timeoutMs;
    public int retryCount;
    public final int maxRetries;
    public final float backoffMultiplier;

    public RetryPolicy(int initialTimeoutMs, float backoffMultiplier, int maxRetries) {
        this.timeoutMs = initialTimeoutMs;
        this.backoffMultiplier = backoffMultiplier;
        this.maxRetries = maxRetries;
    }

    /** The default policy: 2.5 s, one retry, doubling the timeout. */
    public RetryPolicy() {
        this(2500, 1.0f, 1);
    }
}
