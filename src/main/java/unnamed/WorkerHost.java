package unnamed;

/**
 * Host whose owner holds the state of a worker.
 */
public interface WorkerHost {
}
