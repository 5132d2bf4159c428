/*
 * Wraps an access-ordered LinkedHashMap whose eldest entry is dropped once a put pushes the size
 * past maxSize.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Least-recently-used cache of at most maxSize entries; reads count as use.
 */
public final class LruCache {
    public final int maxSize;
    private final LinkedHashMap<Object, Object> map;

    public LruCache(int maxSize) {
        this.maxSize = maxSize;
        // The true flag orders entries by access, so get moves a key to the newest end: with
        // maxSize 2, put A, put B, get A, put C evicts B.
        this.map = new LinkedHashMap<Object, Object>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
                return size() > LruCache.this.maxSize;
            }
        };
    }

    public synchronized Object get(Object key) {
        return map.get(key);
    }

    public synchronized Object put(Object key, Object value) {
        return map.put(key, value);
    }

    public synchronized Object remove(Object key) {
        return map.remove(key);
    }
}
