/*
 * Adds nothing; the three values go unchanged to RetryPolicy, and there is no no-argument
 * constructor.
 */
package unnamed;

/**
 * Retry policy (initial timeout in ms, backoff multiplier, maximum retries); the same as
 * RetryPolicy.
 */
public class RetryTimeoutPolicy extends RetryPolicy {
    public RetryTimeoutPolicy(int initialTimeoutMs, float backoffMultiplier, int maxRetries) {
        super(initialTimeoutMs, backoffMultiplier, maxRetries);
    }
}
