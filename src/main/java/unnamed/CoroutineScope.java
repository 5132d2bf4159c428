package unnamed;

/**
 * TODO
 */
public interface CoroutineScope {
}
