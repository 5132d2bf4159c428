package unnamed;

/**
 * TODO
 */
public final class MiscUtils {
    private MiscUtils() {
    }
}
