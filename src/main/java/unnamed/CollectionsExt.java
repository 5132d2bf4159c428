package unnamed;

/**
 * TODO
 */
public final class CollectionsExt {
    private CollectionsExt() {
    }
}
