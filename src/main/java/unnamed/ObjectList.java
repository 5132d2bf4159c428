/*
 * Append-and-remove list over a raw array that grows by copying.
 */
package unnamed;

import java.util.Arrays;

/**
 * Growable array of objects on a caller-given start array; elements and items are the same
 * array, and the first size entries are used.
 */
public final class ObjectList {
    public Object[] elements;
    public Object[] items;
    public int size;

    public ObjectList(Object[] content) {
        this.elements = this.items = content;
    }

    public boolean add(Object element) {
        if (size == elements.length) {
            // A full array grows to twice the size, at least 16, so an empty start array becomes
            // 16 long.
            elements = items = Arrays.copyOf(elements, Math.max(16, size * 2));
        }
        elements[size++] = element;
        return true;
    }

    public Object removeAt(int index) {
        Object removed = elements[index];
        // Shifts the tail left by one and nulls the vacated last entry, so the array keeps no
        // stale reference.
        System.arraycopy(elements, index + 1, elements, index, size - index - 1);
        elements[--size] = null;
        return removed;
    }
}
