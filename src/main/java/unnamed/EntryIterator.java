/*
 * Walks an EntryMap's arrays in order and supports removal during iteration by stepping the index
 * back.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Iterates the entries of an EntryMap by index; remove takes out the last entry returned.
 * delegate is the iterator that hasNext consults, here this iterator itself.
 */
public final class EntryIterator implements Iterator {
    public final Iterator delegate;
    public final EntryMap map;
    public int index;
    public boolean canRemove;

    public EntryIterator(EntryMap map) {
        this.map = map;
        this.delegate = this;
    }

    @Override
    public boolean hasNext() {
        return index < map.size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new java.util.NoSuchElementException();
        }
        int i = index++;
        canRemove = true;
        // Because i is captured, setValue writes both the entry copy and the map's value array at
        // that index.
        return new java.util.AbstractMap.SimpleEntry(map.keys[i], map.values[i]) {
            @Override
            public Object setValue(Object value) {
                map.values[i] = value;
                return super.setValue(value);
            }
        };
    }

    @Override
    public void remove() {
        if (!canRemove) {
            throw new IllegalStateException();
        }
        canRemove = false;
        // Stepping back makes the entry that shifted into the removed slot come next. Example:
        // with size 3, one next() leaves index 1; remove calls removeAt(0), index becomes 0, and
        // next returns the former second entry.
        map.removeAt(--index);
    }
}
