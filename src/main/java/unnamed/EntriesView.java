/*
 * A read-only map view over a persistent trie; its entry and key sets are built on demand over the
 * same root.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/**
 * Persistent hash map: a trie whose root node is root, with size entries. Its entry and key sets
 * walk the trie.
 */
public class EntriesView extends AbstractMap {
    public final Storage root;
    public final int size;

    public EntriesView(Storage root, int size) {
        this.root = root;
        this.size = size;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Set entrySet() {
        // A fresh view is made on each call; byte 0 selects entries and byte 1 keys.
        return new MapView(this, (byte) 0);
    }

    @Override
    public Set keySet() {
        return new MapView(this, (byte) 1);
    }
}
