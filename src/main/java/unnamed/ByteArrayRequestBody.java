/*
 * Sends bytes 0 to byteCount - 1 as an HTTP request body and reports byteCount as its length. The
 * array is held, not copied, so any change made to it before writeTo runs is what gets sent.
 */
package unnamed;

/**
 * A request body of the first byteCount bytes of an array.
 */
public final class ByteArrayRequestBody extends RequestPayload {
    private final byte[] bytes;
    private final MediaType contentType;
    private final int byteCount;

    public ByteArrayRequestBody(byte[] bytes, MediaType contentType, int byteCount) {
        this.bytes = bytes;
        this.contentType = contentType;
        this.byteCount = byteCount;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return byteCount;
    }

    @Override
    public void writeTo(Sink sink) {
        // Each call fills a new buffer from the array, so the body can be written more than once;
        // a byteCount above bytes.length throws ArrayIndexOutOfBoundsException here.
        SegmentedBuffer buffer = new SegmentedBuffer();
        for (int i = 0; i < byteCount; i++) {
            buffer.A(bytes[i]);
        }
        sink.write(buffer, byteCount);
    }
}
