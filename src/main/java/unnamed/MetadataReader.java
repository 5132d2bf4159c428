/*
 * Finds the emoji metadata inside a mapped font and reads FlatBuffers tables from it by absolute
 * byte offsets. read walks the big-endian OpenType table directory to the record tagged META_TAG,
 * then that table's data maps to EMJI_TAG. It returns a reader on the root table in a
 * little-endian view. Each field reader gets the field's place through offset, where 0 means
 * absent, and reads relative to position.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.NoSuchElementException;

/**
 * A table of the emoji metadata that an emoji font carries (a flat buffer in the "Emji" entry of
 * the font's OpenType "meta" table). Fields are read by their vtable offset: 4 for the first
 * field, 6 for the second and so on.
 */
public final class MetadataReader extends BaseArrayIterator {
    private static final int META_TAG = 0x6D657461;
    private static final int EMJI_TAG = 0x456D6A69;

    public MetadataReader(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    /** The root table (the metadata list) of the font mapped in font. */
    public static MetadataReader read(ByteBuffer font) {
        ByteBuffer b = font.duplicate().order(ByteOrder.BIG_ENDIAN);
        // numTables is the unsigned 16-bit value at byte 4 of the font header; the mask stops
        // values above 32767 from turning negative.
        int tables = b.getShort(4) & 0xffff;
        for (int i = 0; i < tables; i++) {
            // Table records follow the 12-byte header, 16 bytes each (tag, checksum, offset,
            // length), so record 2 starts at 44 and its offset sits at 52.
            int record = 12 + i * 16;
            if (b.getInt(record) != META_TAG) {
                continue;
            }
            int meta = b.getInt(record + 8);
            // The data map count sits at byte 12 of the meta table, and the maps start at byte 16,
            // 12 bytes each: tag, data offset from the table start, length.
            int maps = b.getInt(meta + 12);
            for (int j = 0; j < maps; j++) {
                int map = meta + 16 + j * 12;
                if (b.getInt(map) == EMJI_TAG) {
                    int data = meta + b.getInt(map + 4);
                    // FlatBuffers data is little-endian, so a second view is used; the first int
                    // at the data start is the offset to the root table.
                    ByteBuffer flat = font.duplicate().order(ByteOrder.LITTLE_ENDIAN);
                    return new MetadataReader(flat, data + flat.getInt(data));
                }
            }
        }
        throw new IllegalArgumentException("Cannot read metadata.");
    }

    private ByteBuffer bytes() {
        return (ByteBuffer) buffer;
    }

    public int intField(int field) {
        int o = offset(field);
        // An absent field yields 0 rather than reading any table bytes.
        return o == 0 ? 0 : bytes().getInt(position + o);
    }

    public short shortField(int field) {
        int o = offset(field);
        return o == 0 ? 0 : bytes().getShort(position + o);
    }

    /** Number of elements of the vector field; 0 when absent. */
    public int vectorLength(int field) {
        int o = offset(field);
        if (o == 0) {
            return 0;
        }
        // The field holds an int offset from itself to the vector, whose first int is the element
        // count; a field at 100 holding 20 puts the count at 120.
        int vector = position + o;
        return bytes().getInt(vector + bytes().getInt(vector));
    }

    /**
     * Skips the 4-byte count to the first element; unlike vectorLength, it has no absent-field
     * check, so the field must be present.
     */
    private int vectorStart(int field) {
        int vector = position + offset(field);
        return vector + bytes().getInt(vector) + 4;
    }

    public int vectorInt(int field, int index) {
        return bytes().getInt(vectorStart(field) + index * 4);
    }

    /** Element index of a vector of tables. */
    public MetadataReader table(int field, int index) {
        // Each element holds an int offset from itself: with elements starting at 200, index 2 is
        // at 208, and a stored 40 puts that table at 248.
        int element = vectorStart(field) + index * 4;
        return new MetadataReader(bytes(), element + bytes().getInt(element));
    }

    /** A table is read by field, not walked. */
    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
