package unnamed;

/**
 * TODO
 */
public final class IndexChecks {
    private IndexChecks() {
    }
}
