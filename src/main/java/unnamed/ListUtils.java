package unnamed;

/**
 * TODO
 */
public final class ListUtils {
    private ListUtils() {
    }
}
