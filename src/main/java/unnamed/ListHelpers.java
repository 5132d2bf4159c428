package unnamed;

/**
 * TODO
 */
public final class ListHelpers {
    private ListHelpers() {
    }
}
