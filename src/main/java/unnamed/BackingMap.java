/*
 * AbstractMap whose put, get and remove go straight to a MapBuilder. entrySet returns a new view
 * on each call. Each iterator copies the current entries into a list before its first element, so
 * starting an iteration costs time proportional to the map's size.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A map whose entries live in its state (a MapBuilder, which counts structural changes in
 * modCount). Its entry iterators walk a snapshot of the entries and fail when the map changes
 * under them (see EntryIteratorWrapper).
 */
public class BackingMap extends AbstractMap {
    /**
     * Owned by this map and exposed through getState; changes made through it show in the map.
     */
    private final MapBuilder state = new MapBuilder();

    public MapBuilder getState() {
        return state;
    }

    @Override
    public Object put(Object key, Object value) {
        return state.put(key, value);
    }

    @Override
    public Object get(Object key) {
        return state.get(key);
    }

    @Override
    public Object remove(Object key) {
        return state.remove(key);
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                ArrayList<Map.Entry> snapshot = new ArrayList<>();
                // The snapshot is taken when iterator() is called; entries added later are not in
                // it.
                for (Object entry : state.entrySet()) {
                    Map.Entry e = (Map.Entry) entry;
                    snapshot.add(new SimpleEntry(e.getKey(), e.getValue()));
                }
                return new EntryIteratorWrapper(BackingMap.this, snapshot.iterator());
            }

            @Override
            public int size() {
                // Size is read from the live state, not from a snapshot.
                return state.size();
            }
        };
    }
}
