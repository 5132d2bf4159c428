/*
 * Holds one Executor fixed at construction and returns it from every get call.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Hands out the executor that asset-pack listeners run on.
 */
public final class ExecutorProvider {
    public final Executor executor;

    public ExecutorProvider(Executor executor) {
        this.executor = executor;
    }

    /**
     * The executor comes back typed as Object, so callers must cast it back to Executor.
     */
    public Object get() {
        return executor;
    }
}
