/*
 * Map built on ScatterSetData: the base class owns the key slots and resizing, and this subclass
 * keeps a values array whose indices match the key slots. During resize the old array is parked in
 * oldValues while the base class reports each key's move through moved, which copies the value
 * into its new slot; oldValues is then dropped.
 */
package unnamed;

/**
 * Hash map on the ScatterSetData key table: values[i] belongs to keys[i].
 */
public class SlotMap extends ScatterSetData {
    public Object[] values = new Object[0];
    private Object[] oldValues;

    public SlotMap() {
        super(6);
        values = new Object[capacity];
    }

    @Override
    void resize(int newCapacity) {
        oldValues = values;
        values = new Object[newCapacity];
        super.resize(newCapacity);
        oldValues = null;
    }

    @Override
    void moved(int from, int to) {
        // Valid only while resize runs, since oldValues is null at all other times.
        values[to] = oldValues[from];
    }

    public Object get(Object key) {
        int slot = findSlot(key);
        return slot >= 0 ? values[slot] : null;
    }

    /** Stores value under key and gives the previous value, or null. */
    public Object put(Object key, Object value) {
        int slot = slotFor(key);
        Object previous = values[slot];
        values[slot] = value;
        return previous;
    }

    /** Removes key and gives its value, or null. */
    public Object remove(Object key) {
        int slot = findSlot(key);
        if (slot < 0) {
            return null;
        }
        Object previous = values[slot];
        values[slot] = null;
        removeAt(slot);
        return previous;
    }

    public boolean hasEntries() {
        return size != 0;
    }

    @Override
    public void clear() {
        super.clear();
        values = new Object[capacity];
    }
}
