/*
 * Map builder seeded from a built EntriesView: storage starts as its root and mode as its size.
 * size() answers from mode, so subclasses must keep mode current as entries change. entrySet reads
 * through entriesView, and valuesView produces the finished map.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/**
 * Builder of a persistent map: it starts from a built map (its root node as storage and its size
 * as mode) and gives a built map again through valuesView. tracker marks the nodes this builder
 * owns.
 */
public abstract class AbstractTypedMap extends AbstractMap {
    public Storage storage;
    public Object tracker;
    public int mode;

    public AbstractTypedMap(EntriesView map) {
        this.storage = map.root;
        this.mode = map.size;
    }

    public abstract EntriesView entriesView();

    public abstract ValuesView valuesView();

    @Override
    public int size() {
        return mode;
    }

    @Override
    public Set entrySet() {
        return entriesView().entrySet();
    }
}
