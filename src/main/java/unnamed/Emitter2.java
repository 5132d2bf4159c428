package unnamed;

/**
 * Handle of work that was queued, so that it can be let go.
 */
public interface Emitter2 {
    void dispose();
}
