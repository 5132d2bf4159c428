package unnamed;

/**
 * TODO
 */
public interface SuspendingSource {
}
