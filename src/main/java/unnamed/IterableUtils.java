package unnamed;

/**
 * TODO
 */
public final class IterableUtils {
    private IterableUtils() {
    }
}
