/*
 * A live view of the values of a MapBuilder. Reads, size, iteration, removal and clear all go to
 * the backing map, so the view and the map always agree. Adding is rejected because a value alone
 * has no key to store it under.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class MapValuesView extends MutableCollectionBase {

    public final MapBuilder map;

    public MapValuesView(MapBuilder map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        // This forces a NullPointerException for a null argument before the
        // UnsupportedOperationException is thrown.
        elements.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return this.map.containsValue(element);
    }

    @Override
    public final int getSize() {
        return this.map.size();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return this.map.valuesIterator$kotlin_stdlib();
    }

    @Override
    public final boolean remove(Object element) {
        return this.map.removeValue$kotlin_stdlib(element);
    }

    @Override
    public final boolean removeAll(Collection elements) {
        elements.getClass();
        // The mutability check runs before any element is looked at, so it applies even when
        // elements is empty.
        this.map.checkIsMutable$kotlin_stdlib();
        return super.removeAll(elements);
    }

    @Override
    public final boolean retainAll(Collection elements) {
        elements.getClass();
        this.map.checkIsMutable$kotlin_stdlib();
        return super.retainAll(elements);
    }
}
