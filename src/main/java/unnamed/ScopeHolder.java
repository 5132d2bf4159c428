/*
 * Wraps one fixed CoroutineContext. toString shows it as CoroutineScope(coroutineContext=...).
 */
package unnamed;

/**
 * Coroutine scope over a fixed context.
 */
public class ScopeHolder implements CoroutineScope {
    public final CoroutineContext context;

    public ScopeHolder(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + context + ')';
    }
}
