package unnamed;

/**
 * A sink with its own buffer and text writes.
 */
public interface BufferedSink extends TimedSink {
    /** Writes the value as lowercase hexadecimal digits, without leading zeros. */
    BufferedSink s(long value);

    /** Writes the text as UTF-8. */
    BufferedSink o(String text);
}
