package unnamed;

/**
 * TODO
 */
public interface IndexedWaiter {
}
