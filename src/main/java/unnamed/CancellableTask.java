/*
 * Implementations define what cancel stops; the interface carries no result and no state.
 */
package unnamed;

/**
 * Work that can be cancelled.
 */
public interface CancellableTask {
    void cancel();
}
