/*
 * Each call reads a key and its value from adjacent buffer slots and moves two slots on.
 */
package unnamed;

import java.util.AbstractMap;

/**
 * Iterator over one node of a persistent hash map, whose buffer holds keys and values in turn:
 * kind 0 returns entries, any other kind keys.
 */
public final class ArrayIterator extends IteratorBase {
    public final byte kind;

    public ArrayIterator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object next() {
        Object key = buffer[index];
        // Example: with index 4, key is buffer[4] and value buffer[5], and index becomes 6;
        // nothing checks that these slots exist.
        Object value = buffer[index + 1];
        index += 2;
        return kind == 0 ? new AbstractMap.SimpleImmutableEntry(key, value) : key;
    }
}
