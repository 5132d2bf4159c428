package unnamed;

/**
 * TODO
 */
public interface CancellableTask {
}
