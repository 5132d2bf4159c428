/*
 * Exposes the list of values stored under one key as a collection. Iteration and size read the
 * backing list directly, so later changes to that list show through. The map and key are kept
 * alongside the list.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.List;

/**
 * The values stored under one key of a multi-value map.
 */
public final class ValueCollection extends AbstractCollection {
    public final MultiValueMap map;
    public final Object key;
    public final List values;

    public ValueCollection(MultiValueMap map, Object key, List values, Object unused) {
        this.map = map;
        this.key = key;
        this.values = values;
    }

    @Override
    public Iterator iterator() {
        return values.iterator();
    }

    @Override
    public int size() {
        return values.size();
    }
}
