/*
 * A map entry that copies the key and value of the iterator's current entry when it is built.
 * setValue writes to the backing map only while its modCount still equals the iterator's expected
 * count.
 */
package unnamed;

import java.util.Map;

public final class SnapshotEntry implements Map.Entry<Object, Object>, MutableMapEntry {

    public final EntryIteratorWrapper owner;
    public final Object key;
    public Object value;

    public SnapshotEntry(EntryIteratorWrapper owner) {
        this.owner = owner;
        Map.Entry entry = owner.entry;
        // getClass() throws NullPointerException here when the iterator has no current entry.
        entry.getClass();
        this.key = entry.getKey();

        entry = owner.entry;
        entry.getClass();
        this.value = entry.getValue();
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }


    @Override
    public Object setValue(Object value) {
        BackingMap backingMap = owner.map;
        if (backingMap.getState().modCount == owner.expectedModCount) {
            final Object prior = this.value;
            backingMap.put(this.key, value);
            this.value = value;
            return prior;
        } else {
            // If fail returns, null is returned and neither the map nor this entry changes.
            ErrorLogger.fail();
        }
        return null;
    }

}
