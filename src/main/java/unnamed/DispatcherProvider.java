package unnamed;

/**
 * TODO
 */
public interface DispatcherProvider {
}
