package unnamed;

/**
 * TODO
 */
public interface TaskHandle {
}
