/*
 * Alias that exposes the job's context key as the single static constant X.
 */
package unnamed;

/** Context keys under their short name: X finds the job. */
public final class JobContextKey {
    public static final CoroutineKey X = ContextKeys.SECONDARY_CONFIG;

    private JobContextKey() {
    }
}
