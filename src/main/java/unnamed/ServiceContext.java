package unnamed;

/**
 * Client side of a bound service connection.
 */
public interface ServiceContext {
}
