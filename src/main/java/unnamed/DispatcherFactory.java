package unnamed;

/**
 * Factory of the main dispatcher; the only one this app has.
 */
public final class DispatcherFactory {
}
