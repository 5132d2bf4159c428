/*
 * Wraps a HashMap from keys to lists, by default an insertion-ordered LinkedHashMap. drain removes
 * a key's list and returns an unmodifiable snapshot of it, and iteration walks the map entries
 * through a ReadOnlyIterator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class MultiValueMap implements Iterable {
    public final HashMap map;

    public MultiValueMap() {
        this(new LinkedHashMap(0));
    }

    public final List drain(String key) {
        // Keys pass through keyOf first, so a subclass that overrides it changes which entry is
        // drained.
        Object keyOf = keyOf(key);
        List values = (List) map.remove(keyOf);
        if (values == null) {
            return Collections.EMPTY_LIST;
        }
        List copy = Collections.unmodifiableList(new ArrayList(values));
        // The removed list is cleared after copying, so any other holder of it sees it empty while
        // the returned copy keeps the values.
        values.clear();
        return copy;
    }

    public Object keyOf(Object obj) {
        return obj;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality needs the same runtime class as well as equal maps.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return map.equals(((MultiValueMap) obj).map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        Iterator entries = map.entrySet().iterator();
        return new ReadOnlyIterator(entries);
    }

    @Override
    public final String toString() {
        return map.toString();
    }

    public MultiValueMap(HashMap hashMap) {
        map = hashMap;
    }
}
