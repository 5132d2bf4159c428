/*
 * Caches at most one byte array per ByteBucket and one char array per BufferSize. A take hands out
 * the cached array and clears its slot, so the same array goes to only one caller; when the slot
 * is empty a new array is allocated.
 */
package unnamed;

public final class BufferPool {
    public final byte[][] byteBuffers = new byte[ByteBucket.values().length][];
    public final char[][] charBuffers = new char[BufferSize.values().length][];

    public final byte[] takeByteBuffer(ByteBucket byteBucket) {
        int ordinal = byteBucket.ordinal();
        byte[] bArr = this.byteBuffers[ordinal];
        if (bArr == null) {
            // A new array has exactly the bucket's size and is not stored in the pool.
            return new byte[byteBucket.size];
        }
        this.byteBuffers[ordinal] = null;
        return bArr;
    }

    public final char[] takeCharBuffer(BufferSize bufferSize, int i) {
        int max = Math.max(bufferSize.size, i);
        int ordinal = bufferSize.ordinal();
        char[] cArr = this.charBuffers[ordinal];
        // A cached array shorter than the larger of the bucket size and i stays in the pool, and a
        // fresh array of that length is returned; for example a bucket size of 200 with i of 500
        // gives a new char[500].
        if (cArr == null || cArr.length < max) {
            return new char[max];
        }
        this.charBuffers[ordinal] = null;
        return cArr;
    }
}
