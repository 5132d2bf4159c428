/*
 * One shared list that is always empty and rejects every read; AbstractList makes it unmodifiable.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Read-only list without elements.
 */
public class EmptyList extends AbstractList implements RandomAccess, Serializable {
    public static final EmptyList INSTANCE = new EmptyList();

    /**
     * Protected so subclasses such as EmptyWindowState can reuse the empty behaviour.
     */
    protected EmptyList() {
    }

    @Override
    public Object get(int index) {
        // Every index, negative included, throws, since the size is always zero.
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public String toString() {
        return "[]";
    }
}
