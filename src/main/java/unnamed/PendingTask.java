package unnamed;

/**
 * Marks a task that is waiting to run.
 */
public interface PendingTask {
}
