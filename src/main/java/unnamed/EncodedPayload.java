/*
 * Pairs payload bytes with their encoding and refuses nulls for either.
 */
package unnamed;

/**
 * The bytes of an event payload together with the encoding they are written in.
 */
public final class EncodedPayload {
    public final Encoding encoding;
    public final byte[] bytes;

    public EncodedPayload(Encoding encoding, byte[] bytes) {
        if (encoding == null || bytes == null) {
            // The encoding is checked first, so when both are null the message names the encoding.
            throw new NullPointerException(encoding == null ? "Null encoding" : "Null bytes");
        }
        this.encoding = encoding;
        // The array is kept as passed, so later writes by the caller show through.
        this.bytes = bytes;
    }
}
