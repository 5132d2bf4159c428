package unnamed;

/**
 * TODO
 */
public final class HexDigits {
    private HexDigits() {
    }
}
