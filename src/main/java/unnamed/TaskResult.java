package unnamed;

/**
 * Value that a dispatcher delivers to a waiting task.
 */
public interface TaskResult {
}
