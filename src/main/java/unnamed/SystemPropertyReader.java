package unnamed;

/**
 * TODO
 */
public final class SystemPropertyReader {
    private SystemPropertyReader() {
    }
}
