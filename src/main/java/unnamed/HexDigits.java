/*
 * Lookup table where the index equals the digit's value, 0 through 15.
 */
package unnamed;

/**
 * Upper-case hex digits, indexed by value.
 */
public final class HexDigits {
    public static final char[] k = "0123456789ABCDEF".toCharArray();

    private HexDigits() {
    }
}
