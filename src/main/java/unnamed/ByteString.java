/*
 * The constructor clones its input, so later changes to the caller's array never reach the stored
 * bytes.
 */
package unnamed;

/**
 * An immutable sequence of bytes.
 */
public final class ByteString {
    final byte[] data;

    public ByteString(byte... data) {
        this.data = data.clone();
    }

    public int size() {
        return data.length;
    }
}
