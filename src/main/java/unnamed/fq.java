package unnamed;

/**
 * An immutable sequence of bytes.
 */
public final class fq {
    final byte[] data;

    public fq(byte... data) {
        this.data = data.clone();
    }

    public int size() {
        return data.length;
    }
}
