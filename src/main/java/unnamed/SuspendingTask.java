package unnamed;

/**
 * TODO
 */
public interface SuspendingTask {
}
