/*
 * Adds nothing: the three arguments go unchanged to RetryPolicy, which keeps all retry behaviour.
 */
package unnamed;

/**
 * The retry policy under the name the database and image code uses; the same as RetryPolicy.
 */
public class DefaultRetryPolicy extends RetryPolicy {
    public DefaultRetryPolicy(int initialTimeoutMs, float backoffMultiplier, int maxRetries) {
        super(initialTimeoutMs, backoffMultiplier, maxRetries);
    }
}
