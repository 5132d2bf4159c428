package unnamed;

/**
 * Any key that a context can be searched by.
 */
public interface ContextKey {
}
