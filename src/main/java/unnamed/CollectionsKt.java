package unnamed;

/**
 * TODO
 */
public final class CollectionsKt {
    private CollectionsKt() {
    }
}
