package unnamed;

/**
 * TODO
 */
public final class CollectionSizes {
    private CollectionSizes() {
    }
}
