/*
 * Live view of one slot in a MapBuilder's key and value arrays. Each read or write first compares
 * the owner's modCount with the snapshot taken at creation and throws
 * ConcurrentModificationException if they differ. setValue writes through into the owner's values
 * array at this entry's index. equals, hashCode and toString follow the Map.Entry conventions.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class MapEntryView implements MutableMapEntry, Map.Entry {
    public final MapBuilder owner;
    public final int index;
    /**
     * Snapshot of the owner's modCount when the entry was made; any later change of the owner's
     * count invalidates the entry.
     */
    public final int expectedModCount;

    public MapEntryView(MapBuilder map, int index) {
        this.owner = map;
        this.index = index;
        this.expectedModCount = map.modCount;
    }

    @Override
    public Object getKey() {
        this.checkModCount();
        return this.owner.keysArray[this.index];
    }

    @Override
    public Object getValue() {
        this.checkModCount();
        Object[] values = this.owner.valuesArray;
        // getClass throws NullPointerException when the owner has no values array.
        values.getClass();
        return values[this.index];
    }

    @Override
    public Object setValue(Object newValue) {
        this.checkModCount();
        // Mutability is checked before any array is touched, so a read-only owner rejects the
        // write with nothing changed.
        this.owner.checkIsMutable$kotlin_stdlib();
        Object[] array = this.owner.allocateValuesArray();
        int i = this.index;
        Object oldValue = array[i];
        array[i] = newValue;
        return oldValue;
    }

    /**
     * Any Map.Entry with equal key and value counts as equal, whatever its class.
     */
    @Override
    public boolean equals(Object other) {
        Map.Entry entry;
        if (other instanceof Map.Entry) {
            entry = (Map.Entry) other;
            if (ValueUtils.areEqual(entry.getKey(), this.getKey())
                    && ValueUtils.areEqual(entry.getValue(), this.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int keyHash = 0;
        Object key = this.getKey();
        if (key != null) {
            keyHash = key.hashCode();
        }
        Object value = this.getValue();
        int valueHash = 0;
        if (value != null) {
            valueHash = value.hashCode();
        }
        // A null key or value contributes 0; for example, key hash 6 and value hash 3 give 6 ^ 3 =
        // 5.
        return keyHash ^ valueHash;
    }

    @Override
    public String toString() {
        return this.getKey() + "=" + this.getValue();
    }

    public final void checkModCount() {
        if (this.owner.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }
}
