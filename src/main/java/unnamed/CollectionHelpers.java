package unnamed;

/**
 * TODO
 */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }
}
