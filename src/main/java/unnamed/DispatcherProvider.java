package unnamed;

/**
 * Source of dispatchers.
 */
public interface DispatcherProvider {
}
