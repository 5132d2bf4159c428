package unnamed;

/**
 * The retry policy under the name the database and image code uses; the same as RetryPolicy.
 */
public class tc0 extends RetryPolicy {
    public tc0(int initialTimeoutMs, float backoffMultiplier, int maxRetries) {
        super(initialTimeoutMs, backoffMultiplier, maxRetries);
    }
}
