package unnamed;

/**
 * TODO
 */
public final class BooleanHashHelper {
    private BooleanHashHelper() {
    }
}
