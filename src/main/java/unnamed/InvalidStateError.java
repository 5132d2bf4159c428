package unnamed;

/**
 * Thrown after a runtime error report, where the code must not go on.
 */
public final class InvalidStateError extends RuntimeException {
}
