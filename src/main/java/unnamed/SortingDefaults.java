package unnamed;

/**
 * TODO
 */
public final class SortingDefaults {
    private SortingDefaults() {
    }
}
