/*
 * Adds collection-style add, remove, removeAll and retainAll to ScatterSetData, each reporting a
 * change by comparing size before and after.
 */
package unnamed;

import java.util.Collection;

/**
 * Mutable ordered hash set (ScatterSetData) with an initial capacity.
 */
public class ObjectSet extends ScatterSetData {
    public ObjectSet(int initialCapacity) {
        super(initialCapacity);
    }

    public ObjectSet() {
        this(6);
    }

    public boolean add(Object element) {
        int before = size;
        // slotFor finds or inserts the element; only an insert raises size, so a duplicate returns
        // false.
        slotFor(element);
        return size != before;
    }

    public boolean remove(Object element) {
        int slot = findSlot(element);
        // A negative slot means the element is absent.
        if (slot < 0) {
            return false;
        }
        removeAt(slot);
        return true;
    }

    public boolean removeAll(Collection<?> others) {
        int before = size;
        for (Object element : others) {
            remove(element);
        }
        return size != before;
    }

    public boolean retainAll(Collection<?> others) {
        int before = size;
        // Scans every table slot and removes full ones whose element others does not contain.
        for (int i = 0; i < capacity; i++) {
            if (isFull(i) && !others.contains(elements[i])) {
                removeAt(i);
            }
        }
        return size != before;
    }

}
