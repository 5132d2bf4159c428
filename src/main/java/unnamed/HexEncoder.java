package unnamed;

/** Upper-case hex of a number, zero-padded (or cut) to a width of digits. */
public final class HexEncoder {
    private HexEncoder() {
    }

    /**
     * Fills digits from the right, four bits per place. toHex(255, 4) gives "00FF", while
     * toHex(0x1234, 2) keeps only the low digits, "34".
     */
    public static String toHex(int value, int width) {
        char[] out = new char[width];
        for (int i = width - 1; i >= 0; i--) {
            out[i] = Character.toUpperCase(Character.forDigit(value & 15, 16));
            // The unsigned shift fills with zeros, so a negative value prints its two's-complement
            // digits.
            value >>>= 4;
        }
        return new String(out);
    }

    public static String encode(int value, int width) {
        return toHex(value, width);
    }
}
