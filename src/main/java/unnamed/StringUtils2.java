package unnamed;

/**
 * TODO
 */
public final class StringUtils2 {
    private StringUtils2() {
    }
}
