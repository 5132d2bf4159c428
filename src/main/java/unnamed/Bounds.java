/*
 * Static helpers for the HTTP code: a range check for buffer offsets, hex digit parsing, an
 * immutable list copy of an array, quiet closing of streams and sockets, and detection of a
 * Unicode byte-order mark. The mark table and the charset names are parallel arrays, linked by the
 * index that select returns.
 */
package unnamed;

import java.io.Closeable;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Small helpers of the HTTP client: range checks, hex digits, quiet closing and byte-order marks.
 */
public final class Bounds {
    /**
     * A zero-length array has no elements that could be changed, so one instance can be shared by
     * all callers.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];

    /** Byte-order marks: UTF-8, UTF-32BE, UTF-32LE, UTF-16BE, UTF-16LE (longer marks first). */
    private static final SelectOptions UNICODE_BOMS = new SelectOptions(new ByteString((byte) 0xef, (byte) 0xbb, (byte) 0xbf),
            new ByteString((byte) 0, (byte) 0, (byte) 0xfe, (byte) 0xff), new ByteString((byte) 0xff, (byte) 0xfe, (byte) 0, (byte) 0),
            new ByteString((byte) 0xfe, (byte) 0xff), new ByteString((byte) 0xff, (byte) 0xfe));
    /**
     * Must stay in the same order as UNICODE_BOMS, because bomAwareCharset looks up the name by
     * the index of the matched option.
     */
    private static final String[] BOM_CHARSETS = {"UTF-8", "UTF-32BE", "UTF-32LE", "UTF-16BE", "UTF-16LE"};

    private Bounds() {
    }

    /** Throws ArrayIndexOutOfBoundsException unless offset and count lie within arraySize. */
    public static void checkOffsetAndCount(long arraySize, long offset, long count) {
        // (offset | count) < 0 is true when either value is negative, since OR keeps a set sign
        // bit. Comparing arraySize - offset with count avoids offset + count, which could
        // overflow. Example: size 10, offset 8 and count 3 give 2 < 3, so it throws.
        if ((offset | count) < 0 || offset > arraySize || arraySize - offset < count) {
            throw new ArrayIndexOutOfBoundsException();
        }
    }

    /** The value of a hex digit (0-9, a-f, A-F), or -1. */
    public static int p(char c) {
        return Character.digit(c, 16);
    }

    /** An unmodifiable list of a copy of the elements. */
    public static List k(Object[] elements) {
        // The array is cloned before it is wrapped, so later writes to the caller's array do not
        // show through the list.
        return Collections.unmodifiableList(Arrays.asList(elements.clone()));
    }

    /** Closes, ignoring I/O failures (runtime failures still propagate). */
    public static void closeSource(Closeable closeable) {
        try {
            closeable.close();
        } catch (java.io.IOException ignored) {
        }
    }

    /** Closes the socket, ignoring I/O failures. */
    public static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (java.io.IOException ignored) {
        }
    }

    /** Consumes a byte-order mark and gives its charset; without one, gives the fallback. */
    public static Charset bomAwareCharset(BufferedByteSource source, Charset fallback) {
        int index = source.select(UNICODE_BOMS);
        // A negative index means that no mark matched, and the fallback is returned as given.
        return index < 0 ? fallback : Charset.forName(BOM_CHARSETS[index]);
    }
}
