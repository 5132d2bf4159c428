/*
 * Arrays are kept in two lists that always hold the same arrays: one in return order for eviction
 * and one sorted by length for lookup, with currentSize the sum of their lengths. Both methods
 * hold the pool's lock, so one pool can be used from several threads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * A pool of byte arrays for reading response bodies, so large buffers are reused instead of
 * allocated for each response. It keeps at most 4096 bytes of arrays; returned arrays beyond that
 * are dropped, the least recently used first.
 */
public final class BytePool {
    private static final int SIZE_LIMIT = 4096;
    public final byte kind;
    private final List<byte[]> byLastUse = new LinkedList<>();
    private final List<byte[]> bySize = new ArrayList<>(64);
    private int currentSize;

    public BytePool(byte kind) {
        this.kind = kind;
    }

    /** An array of at least len bytes, from the pool when it has one. */
    public synchronized byte[] getBuf(int len) {
        // bySize is in ascending order of length, so the first fit is the shortest array long
        // enough; it may be longer than len and still holds its old bytes.
        for (int i = 0; i < bySize.size(); i++) {
            byte[] buf = bySize.get(i);
            if (buf.length >= len) {
                currentSize -= buf.length;
                bySize.remove(i);
                byLastUse.remove(buf);
                return buf;
            }
        }
        return new byte[len];
    }

    /** Gives an array back to the pool. */
    public synchronized void returnBuf(byte[] buf) {
        if (buf == null || buf.length > SIZE_LIMIT) {
            return;
        }
        byLastUse.add(buf);
        // The insertion point taken from the search keeps bySize sorted; an array of a length
        // already present goes at the index found.
        int pos = Collections.binarySearch(bySize, buf, (a, b) -> a.length - b.length);
        bySize.add(pos < 0 ? -pos - 1 : pos, buf);
        currentSize += buf.length;
        // Example: with a 3000-byte array held, returning a 2000-byte one makes 5000, so the
        // 3000-byte array, the oldest, is dropped and 2000 remains.
        while (currentSize > SIZE_LIMIT) {
            byte[] oldest = byLastUse.remove(0);
            bySize.remove(oldest);
            currentSize -= oldest.length;
        }
    }
}
