package unnamed;

/**
 * TODO
 */
public interface Awaitable {
}
