/*
 * Iterates the keys of a HashMapBuilder by slot index, checking for concurrent modification on
 * each call to next.
 */
package unnamed;

import java.util.Iterator;

public final class KeysIterator extends BaseArrayIterator implements Iterator, ReadOnlySet {
    public KeysIterator(HashMapBuilder map) {
        super(map);
    }

    @Override
    public final Object next() {
        checkForComodification();
        int i = index;
        HashMapBuilder hashBasedMap = (HashMapBuilder) map;
        if (i < hashBasedMap.length) {
            // lastIndex records the slot being returned and index moves past it before initNext
            // runs. Once index reaches length, throwNoSuchElement is called instead.
            lastIndex = index++;
            Object tkey = hashBasedMap.keysArray[lastIndex];
            initNext();
            return tkey;
        } else {
            EmptyResponseListener.throwNoSuchElement();
            return null;
        }
    }
}
