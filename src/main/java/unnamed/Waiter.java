package unnamed;

/**
 * TODO
 */
public interface Waiter {
}
