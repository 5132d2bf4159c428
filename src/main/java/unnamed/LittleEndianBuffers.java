/*
 * Reads and writes little-endian 16- and 32-bit integers, and byte blocks described by a header,
 * inside a byte array. Each header holds a length at its position and a 32-bit offset four bytes
 * later, and the block itself sits at that offset.
 */
package unnamed;

public abstract class LittleEndianBuffers {

    public static final byte[] signature =
            {78, 84, 76, 77, 83, 83, 80, 0};        // NTLMSSP
    public static final String defaultString = SystemProperties.c;
    public int position;

    public static byte[] readBuffer(byte[] a, int index) {

        // The bytes at index+2 and index+3 are skipped. The copy throws if offset plus length runs
        // past the end of the array.
        int length = (a[index] & 0xff) | (a[index + 1] & 0xff) << 8;
        int offset = readInt32(a, index + 4);
        byte[] buffer = new byte[length];

        System.arraycopy(a, offset, buffer, 0, length);

        return buffer;
    }

    public static int readInt32(byte[] a, int index) {
        int i = (a[index] & 0xff);

        i |= (a[index + 1] & 0xff) << 8;
        i |= (a[index + 2] & 0xff) << 16;
        // The top byte lands in the sign bit, so the bytes 00 00 00 80 read as a negative int.
        i |= (a[index + 3] & 0xff) << 24;

        return i;
    }

    public static void writeBuffer(byte[] a, int position, int offset,
                                   byte[] value) {

        int length = value == null ? 0
                : value.length;

        // A null or empty value writes nothing at all, not even its header.
        if (length == 0) {
            return;
        }

        writeInt16(position, length, a);
        writeInt16(position + 2, length, a);
        writeInt32(a, position + 4, offset);
        System.arraycopy(value, 0, a, offset, length);
    }

    public static void writeInt32(byte[] a, int position, int i) {

        a[position]     = (byte) (i & 0xff);
        a[position + 1] = (byte) ((i >> 8) & 0xff);
        a[position + 2] = (byte) ((i >> 16) & 0xff);
        a[position + 3] = (byte) ((i >> 24) & 0xff);
    }

    public static void writeInt16(int position, int i, byte[] a) {

        a[position]     = (byte) (i & 0xff);
        // Bits above 16 are dropped, so 70000 is stored as 4464.
        a[position + 1] = (byte) ((i >> 8) & 0xff);
    }
}
