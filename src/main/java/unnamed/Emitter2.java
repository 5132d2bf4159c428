package unnamed;

/**
 * Handle of queued work: cancel drops it if it has not run yet.
 */
public interface Emitter2 {
    void cancel();
}
