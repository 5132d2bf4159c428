package unnamed;

/**
 * A sink with its own buffer and text writes.
 */
public interface rp extends p33 {
    /** Writes the value as lowercase hexadecimal digits, without leading zeros. */
    rp s(long value);

    /** Writes the text as UTF-8. */
    rp o(String text);
}
