package unnamed;

/**
 * TODO
 */
public interface ContextKey {
}
