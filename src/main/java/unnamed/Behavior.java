package unnamed;

/**
 * Marks a context element that intercepts continuations (a dispatcher).
 */
public interface Behavior {
}
