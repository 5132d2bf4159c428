/*
 * cancel returns nothing, so callers cannot tell from it whether the work had already run.
 */
package unnamed;

/**
 * Handle of queued work: cancel drops it if it has not run yet.
 */
public interface CancellableWork {
    void cancel();
}
