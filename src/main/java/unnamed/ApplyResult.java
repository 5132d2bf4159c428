package unnamed;

/**
 * Outcome of applying a snapshot: the shared success instance, or an ApplyFailure. h checks it.
 */
public interface ApplyResult {
    /** Throws when the apply failed; does nothing on success. */
    default void h() {
    }
}
