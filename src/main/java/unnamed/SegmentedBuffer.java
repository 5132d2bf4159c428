/*
 * Stores bytes in a deque of fixed-size Segments. Writes fill the tail and add a segment when it
 * is full. Every read goes through readBytes, which copies from the head, drops spent segments and
 * lowers size. select, readUtf8Line and the BufferedByteSource reads are all built on readBytes,
 * indexOf and byteAt.
 */
package unnamed;

import java.io.EOFException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;

/**
 * An in-memory byte queue made of Segments: writes append at the tail, reads take from the head.
 * size is the number of readable bytes. Reading past the end throws EOFException (unchecked where
 * the method does not declare it).
 */
public class SegmentedBuffer implements BufferedByteSource {
    /**
     * Kept equal to the unread bytes of all segments, so emptiness and bounds checks need no walk.
     */
    public long size;
    private final ArrayDeque<Segment> segments = new ArrayDeque<>();

    /** The tail segment, or a new one, with room for at least minimumCapacity bytes. */
    public final Segment writableSegment(int minimumCapacity) {
        Segment tail = segments.peekLast();
        if (tail == null || tail.limit + minimumCapacity > Segment.SIZE) {
            tail = new Segment();
            segments.addLast(tail);
        }
        return tail;
    }

    private void write(byte[] source, int offset, int count) {
        while (count > 0) {
            Segment tail = writableSegment(1);
            // Copies only what fits in the tail. Example: 10000 bytes written into an empty buffer
            // go as 8192, then 1808 in a new segment.
            int n = Math.min(count, Segment.SIZE - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, n);
            tail.limit += n;
            offset += n;
            count -= n;
            size += n;
        }
    }

    /** Moves byteCount bytes from the head of source to the end of this buffer. */
    public final void write(SegmentedBuffer source, long byteCount) {
        while (byteCount > 0) {
            // Moves at most SIZE bytes per pass through a temporary array. If source runs short,
            // readBytes throws before that chunk is written, but chunks already moved stay moved.
            int n = (int) Math.min(byteCount, Segment.SIZE);
            write(source.readBytes(n), 0, n);
            byteCount -= n;
        }
    }

    /** Writes one byte (the low 8 bits of b). */
    public final SegmentedBuffer A(int b) {
        Segment tail = writableSegment(1);
        tail.data[tail.limit++] = (byte) b;
        size++;
        return this;
    }

    /** Writes string.substring(begin, end) as UTF-8. */
    public final SegmentedBuffer G(int begin, int end, String string) {
        return H(string.substring(begin, end));
    }

    /** Writes the text as UTF-8. */
    public final SegmentedBuffer H(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        write(bytes, 0, bytes.length);
        return this;
    }

    /** Writes one code point as UTF-8 (a lone surrogate becomes '?'). */
    public final SegmentedBuffer I(int codePoint) {
        // Character.toChars throws IllegalArgumentException for a value that is not a valid code
        // point.
        return H(new String(Character.toChars(codePoint)));
    }

    /** True when no bytes are left. */
    public final boolean e() {
        return size == 0;
    }

    /** Reads byteCount bytes and decodes them with the charset. */
    public final String j(long byteCount, Charset charset) {
        return new String(readBytes(byteCount), charset);
    }

    private byte[] readBytes(long byteCount) {
        // The whole count is checked first, so a buffer that is too short is left unchanged.
        if (size < byteCount) {
            // The cast to T is erased at run time, which lets the checked EOFException leave
            // methods that do not declare it.
            throw SegmentedBuffer.<RuntimeException>sneaky(new EOFException("size < " + byteCount));
        }
        byte[] out = new byte[(int) byteCount];
        int offset = 0;
        while (offset < byteCount) {
            Segment head = segments.peekFirst();
            int n = Math.min((int) byteCount - offset, head.limit - head.pos);
            System.arraycopy(head.data, head.pos, out, offset, n);
            head.pos += n;
            offset += n;
            // A spent head is dropped so the next pass reads the following segment. A partly read
            // head stays, with pos advanced.
            if (head.pos == head.limit) {
                segments.removeFirst();
            }
        }
        size -= byteCount;
        return out;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }

    @Override
    public final long bufferedSize() {
        return size;
    }

    @Override
    public final ByteString readByteString(long byteCount) {
        return new ByteString(readBytes(byteCount));
    }

    @Override
    public final String readUtf8(long byteCount) {
        return j(byteCount, StandardCharsets.UTF_8);
    }

    @Override
    public final String readString(Charset charset) {
        return j(size, charset);
    }

    @Override
    public final byte readByte() {
        return readBytes(1)[0];
    }

    /** Reads a big-endian int. */
    @Override
    public final int readInt() {
        byte[] b = readBytes(4);
        // Masking stops sign extension. Example: bytes 00 00 01 02 give 258.
        return (b[0] & 0xff) << 24 | (b[1] & 0xff) << 16 | (b[2] & 0xff) << 8 | (b[3] & 0xff);
    }

    /** Reads a big-endian short. */
    @Override
    public final short readShort() {
        byte[] b = readBytes(2);
        return (short) ((b[0] & 0xff) << 8 | (b[1] & 0xff));
    }

    @Override
    public final void skip(long byteCount) {
        // Copies the skipped bytes into a throwaway array, and throws EOFException when fewer
        // bytes remain.
        readBytes(byteCount);
    }

    /** Reads up to the next "\n" (a "\r" before it is dropped), or the rest; null when empty. */
    @Override
    public final String readUtf8Line() {
        if (size == 0) {
            // Null is kept for an empty buffer; a buffer that starts with a newline yields an
            // empty string instead.
            return null;
        }
        long index = indexOf((byte) '\n');
        if (index < 0) {
            // A final line with no newline is returned whole, without the \r trimming.
            return readUtf8(size);
        }
        // Example: "ab\r\ncd" finds index 3, reads "ab\r", skips the newline and returns "ab",
        // leaving "cd".
        String line = readUtf8(index);
        skip(1);
        return line.endsWith("\r") ? line.substring(0, line.length() - 1) : line;
    }

    private long indexOf(byte b) {
        long offset = 0;
        for (Segment s : segments) {
            for (int i = s.pos; i < s.limit; i++, offset++) {
                if (s.data[i] == b) {
                    return offset;
                }
            }
        }
        return -1;
    }

    private int byteAt(long index) {
        for (Segment s : segments) {
            // Subtracts each segment's unread length until index falls inside one. The byte comes
            // back sign-extended, the same way select compares it with prefix bytes.
            if (index < s.limit - s.pos) {
                return s.data[s.pos + (int) index];
            }
            index -= s.limit - s.pos;
        }
        return -1;
    }

    /** Consumes the first option the buffer starts with and returns its index, else -1. */
    @Override
    public final int select(SelectOptions options) {
        // Options are tried in listed order and the first match wins. Example: options "a" and
        // "ab" on "abc" return 0 and consume one byte.
        for (int i = 0; i < options.options.length; i++) {
            byte[] prefix = options.options[i].data;
            // An option longer than the buffer never matches, which keeps byteAt within size. When
            // nothing matches, no bytes are consumed.
            boolean match = prefix.length <= size;
            for (int k = 0; match && k < prefix.length; k++) {
                match = byteAt(k) == prefix[k];
            }
            if (match) {
                skip(prefix.length);
                return i;
            }
        }
        return -1;
    }

    @Override
    public final void require(long byteCount) throws EOFException {
        if (size < byteCount) {
            throw new EOFException();
        }
    }

    @Override
    public final long read(SegmentedBuffer sink, long byteCount) {
        if (size == 0) {
            return -1;
        }
        // Example: a byteCount of 100 with 30 bytes buffered moves 30; the -1 above means the
        // buffer was already empty.
        long n = Math.min(byteCount, size);
        sink.write(this, n);
        return n;
    }

    @Override
    public final int read(ByteBuffer dst) {
        if (size == 0) {
            return -1;
        }
        // Bounded by the room left in dst, so a full dst gets 0 while bytes remain.
        int n = (int) Math.min(dst.remaining(), size);
        dst.put(readBytes(n));
        return n;
    }

    @Override
    public final Deadline timeout() {
        return Deadline.d;
    }

    @Override
    public final boolean isOpen() {
        return true;
    }

    @Override
    public final void close() {
    }
}
