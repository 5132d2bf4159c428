/*
 * Abstract cursor state shared by three kinds of walk; subclasses supply next and use the fields
 * that fit their source. For a MapBuilder, index rests on a present slot or at length, lastIndex
 * holds the slot last returned (for remove), and expectedModCount detects changes made outside the
 * iterator.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

/**
 * Cursor over an array-backed structure. Over a MapBuilder it walks the live slots (map, index,
 * lastIndex); over a plain array it walks array up to size; over a flat buffer table (buffer,
 * position) it reads field offsets from the table's vtable.
 */
public abstract class BaseArrayIterator implements Iterator {
    public Object map;
    public int index;
    public int lastIndex = -1;
    public int expectedModCount;
    public Object[] array;
    public int size;
    public Object buffer;
    public int position;

    public BaseArrayIterator() {
    }

    public BaseArrayIterator(MapBuilder map) {
        this.map = map;
        this.expectedModCount = map.modCount;
        // Skips leading empty slots, so hasNext is already correct before the first next.
        initNext();
    }

    /** Moves index past empty slots of the map. */
    public final void initNext() {
        MapBuilder builder = (MapBuilder) map;
        // presenceArray marks the used slots; for example, with presence [false, true], index
        // moves from 0 to 1.
        while (index < builder.length && !builder.presenceArray[index]) {
            index++;
        }
    }

    public final void checkForComodification() {
        if (((MapBuilder) map).modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public boolean hasNext() {
        // Without a map, the plain-array bound size is used instead.
        return map != null ? index < ((MapBuilder) map).length : index < size;
    }

    @Override
    public void remove() {
        checkForComodification();
        // A lastIndex of -1 means there is nothing to remove: either next was never called, or
        // remove was just called.
        if (lastIndex == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        ((MapBuilder) map).removeKeyAt(lastIndex);
        lastIndex = -1;
        // Resyncs with the map's modCount, because this iterator's own removal changed it.
        expectedModCount = ((MapBuilder) map).modCount;
    }

    /** Offset of a field of this table, relative to position, or 0 when the field is absent. */
    public final int offset(int vtableOffset) {
        ByteBuffer bytes = (ByteBuffer) buffer;
        // The table stores, at position, a signed distance back to its vtable.
        int vtable = position - bytes.getInt(position);
        // The vtable's first short is its size in bytes. An offset beyond that size means the
        // field was never written, so 0 is returned.
        return vtableOffset < bytes.getShort(vtable) ? bytes.getShort(vtable + vtableOffset) : 0;
    }
}
