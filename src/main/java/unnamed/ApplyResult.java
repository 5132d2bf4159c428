package unnamed;

/**
 * Outcome of applying a snapshot: the shared success instance, or an ApplyFailure.
 */
public interface ApplyResult {
}
