/*
 * Adds no behaviour of its own. Both constructors pass their numbers to BackoffRetryPolicy; the
 * no-argument one passes 2500 ms, a multiplier of 1.0 and one retry.
 */
package unnamed;

/**
 * The retry policy (initial timeout in ms, backoff multiplier, maximum retries) under the name the
 * requests use; see {@link BackoffRetryPolicy}.
 */
public class RetryPolicy extends BackoffRetryPolicy {
    public RetryPolicy(int initialTimeoutMs, float backoffMultiplier, int maxRetries) {
        super(initialTimeoutMs, backoffMultiplier, maxRetries);
    }

    /** The default policy: 2.5 s, one retry, doubling the timeout. */
    public RetryPolicy() {
        this(2500, 1.0f, 1);
    }
}
