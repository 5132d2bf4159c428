package unnamed;

/**
 * TODO
 */
public final class CollectionText {
    private CollectionText() {
    }
}
