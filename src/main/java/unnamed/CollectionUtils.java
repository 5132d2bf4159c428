package unnamed;

/**
 * TODO
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }
}
