/*
 * Keeps a map whose entries sit in append-only slot arrays, with a HashMap from key to slot index
 * for lookups. put appends at length, removal only empties a slot, and grow either compacts live
 * slots to the front or doubles the arrays. Iterators, entry views and cursors hold slot indexes
 * and the modCount they saw, so any change that moves or empties slots must bump modCount. build
 * freezes the map so every mutator throws afterwards.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Insertion-ordered mutable map used while building a map. Entries live in parallel slot arrays
 * (keysArray, valuesArray); removed slots stay empty until the arrays are compacted, so length is
 * the number of slots in use and size the number of entries. modCount changes on every structural
 * change, which lets live views and iterators detect concurrent changes.
 */
public class MapBuilder extends AbstractMap {
    /**
     * Capacity starts at 8 for all slot arrays; valuesArray is made lazily at the same length on
     * the first put.
     */
    public Object[] keysArray = new Object[8];
    public Object[] valuesArray;
    /** Whether each slot below length holds an entry. */
    public boolean[] presenceArray = new boolean[8];
    public int length;
    public int modCount;
    private int entryCount;
    private boolean readOnly;
    /**
     * Maps each live key to its slot index; it must be rebuilt whenever slots move.
     */
    private final HashMap slotOfKey = new HashMap();

    public final void checkIsMutable$kotlin_stdlib() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    /** Freezes the map: later changes throw. */
    public final MapBuilder build() {
        checkIsMutable$kotlin_stdlib();
        readOnly = true;
        return this;
    }

    public final Object[] allocateValuesArray() {
        if (valuesArray == null) {
            valuesArray = new Object[keysArray.length];
        }
        return valuesArray;
    }

    @Override
    public int size() {
        return entryCount;
    }

    @Override
    public boolean containsKey(Object key) {
        return slotOfKey.containsKey(key);
    }

    @Override
    public Object get(Object key) {
        Integer slot = (Integer) slotOfKey.get(key);
        // valuesArray is still null before the first put, so get then answers null.
        return slot == null || valuesArray == null ? null : valuesArray[slot];
    }

    @Override
    public Object put(Object key, Object value) {
        checkIsMutable$kotlin_stdlib();
        Object[] values = allocateValuesArray();
        Integer slot = (Integer) slotOfKey.get(key);
        // Replacing an existing key's value keeps its slot and order and is not structural, so
        // modCount stays.
        if (slot != null) {
            Object old = values[slot];
            values[slot] = value;
            return old;
        }
        // Every slot up to capacity is used, live or empty; grow makes room and may replace
        // valuesArray, so the local is reread.
        if (length == keysArray.length) {
            grow();
            values = valuesArray;
        }
        keysArray[length] = key;
        values[length] = value;
        presenceArray[length] = true;
        slotOfKey.put(key, length++);
        entryCount++;
        modCount++;
        return null;
    }

    /** Drops empty slots when there are any, otherwise doubles the arrays. */
    private void grow() {
        // Compaction comes first: with 8 slots, length 8 and 5 entries, the live entries move to
        // slots 0 to 4, length becomes 5 and the arrays keep size 8.
        if (entryCount < length) {
            int to = 0;
            slotOfKey.clear();
            for (int from = 0; from < length; from++) {
                if (presenceArray[from]) {
                    keysArray[to] = keysArray[from];
                    valuesArray[to] = valuesArray[from];
                    // Indexes change, so the key map is rebuilt as entries move.
                    slotOfKey.put(keysArray[to], to++);
                }
            }
            Arrays.fill(keysArray, to, length, null);
            Arrays.fill(valuesArray, to, length, null);
            Arrays.fill(presenceArray, 0, length, false);
            Arrays.fill(presenceArray, 0, to, true);
            length = to;
            // Slots moved, so open iterators and entry views must fail.
            modCount++;
        }
        // Only a map full of live entries doubles: 8 live in 8 slots gives capacity 16.
        if (length == keysArray.length) {
            int capacity = keysArray.length * 2;
            keysArray = Arrays.copyOf(keysArray, capacity);
            valuesArray = Arrays.copyOf(valuesArray, capacity);
            presenceArray = Arrays.copyOf(presenceArray, capacity);
        }
    }

    @Override
    public Object remove(Object key) {
        checkIsMutable$kotlin_stdlib();
        Integer slot = (Integer) slotOfKey.get(key);
        if (slot == null) {
            return null;
        }
        Object old = valuesArray[slot];
        removeKeyAt(slot);
        return old;
    }

    /** Empties the slot at index. */
    public final void removeKeyAt(int index) {
        checkIsMutable$kotlin_stdlib();
        // The slot stays in place and length is unchanged; only grow or clear reclaims it.
        slotOfKey.remove(keysArray[index]);
        keysArray[index] = null;
        if (valuesArray != null) {
            valuesArray[index] = null;
        }
        presenceArray[index] = false;
        entryCount--;
        modCount++;
    }

    public final boolean removeValue$kotlin_stdlib(Object value) {
        checkIsMutable$kotlin_stdlib();
        for (int i = 0; i < length; i++) {
            // Scans slots in insertion order and removes only the first match.
            if (presenceArray[i] && ValueUtils.areEqual(valuesArray[i], value)) {
                removeKeyAt(i);
                return true;
            }
        }
        return false;
    }

    @Override
    public void clear() {
        checkIsMutable$kotlin_stdlib();
        // Only slots below length can be non-empty, so the tails need no clearing; capacity is
        // kept.
        Arrays.fill(keysArray, 0, length, null);
        if (valuesArray != null) {
            Arrays.fill(valuesArray, 0, length, null);
        }
        Arrays.fill(presenceArray, 0, length, false);
        slotOfKey.clear();
        length = 0;
        entryCount = 0;
        modCount++;
    }

    public final Iterator valuesIterator$kotlin_stdlib() {
        return new SlotIterator(false);
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                return new SlotIterator(true);
            }

            @Override
            public int size() {
                return entryCount;
            }
        };
    }

    @Override
    public java.util.Collection values() {
        return new MapValuesView(this);
    }

    /** Walks the live slots; entries gives MapEntryViews, otherwise values. */
    private final class SlotIterator implements Iterator {
        private final boolean entries;
        private int index;
        private int lastIndex = -1;
        /**
         * Captured at creation; any change not made through this iterator makes next fail.
         */
        private int expectedModCount = modCount;

        SlotIterator(boolean entries) {
            this.entries = entries;
            // Positions index on the first live slot so hasNext is a plain bound test.
            skipEmpty();
        }

        private void skipEmpty() {
            while (index < length && !presenceArray[index]) {
                index++;
            }
        }

        @Override
        public boolean hasNext() {
            return index < length;
        }

        @Override
        public Object next() {
            if (modCount != expectedModCount) {
                throw new java.util.ConcurrentModificationException();
            }
            if (index >= length) {
                throw new java.util.NoSuchElementException();
            }
            lastIndex = index++;
            skipEmpty();
            // An entry view refers to the slot index, not to a copy of the pair.
            return entries ? new MapEntryView(MapBuilder.this, lastIndex) : valuesArray[lastIndex];
        }

        @Override
        public void remove() {
            if (lastIndex == -1) {
                throw new IllegalStateException("Call next() before removing element from the iterator.");
            }
            if (modCount != expectedModCount) {
                throw new java.util.ConcurrentModificationException();
            }
            removeKeyAt(lastIndex);
            lastIndex = -1;
            // Its own removal bumped modCount, so the iterator resynchronises to stay usable.
            expectedModCount = modCount;
        }
    }
}
