package unnamed;

/**
 * TODO
 */
public interface SuspendedWaiter {
}
