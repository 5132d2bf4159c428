package unnamed;

/**
 * TODO
 */
public final class LazyUtils {
    private LazyUtils() {
    }
}
