package unnamed;

/**
 * TODO
 */
public interface TaskManager {
}
