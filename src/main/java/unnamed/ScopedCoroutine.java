package unnamed;

/**
 * TODO
 */
public interface ScopedCoroutine {
}
