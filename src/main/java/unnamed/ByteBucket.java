/*
 * Each constant carries its buffer size in bytes, which callers read from the size field.
 */
package unnamed;

/** Kinds of pooled byte buffers and their sizes. */
public enum ByteBucket {
    READ_IO_BUFFER(4000),
    WRITE_ENCODING_BUFFER(4000),
    WRITE_CONCAT_BUFFER(2000),
    BASE64_CODEC_BUFFER(2000);

    public final int size;

    ByteBucket(int size) {
        this.size = size;
    }
}
