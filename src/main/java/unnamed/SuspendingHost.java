package unnamed;

/**
 * TODO
 */
public interface SuspendingHost {
}
