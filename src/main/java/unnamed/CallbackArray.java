/*
 * The array starts with 16 slots and doubles when full, and clear keeps the grown capacity for the
 * next round.
 */
package unnamed;

import java.util.Arrays;

/**
 * The callbacks waiting for one round of work, in arrival order (content[0 .. size-1]).
 */
public final class CallbackArray extends ArrayBase {
    public CallbackArray() {
        content = new Object[16];
    }

    public void add(Object callback) {
        if (size == content.length) {
            // Example: the 17th add finds all 16 slots used, so the contents are copied into 32
            // slots.
            content = Arrays.copyOf(content, size * 2);
        }
        content[size++] = callback;
    }

    public Object get(int index) {
        return content[index];
    }

    public void clear() {
        // Nulling the used slots drops the references to old callbacks so they can be
        // garbage-collected.
        Arrays.fill(content, 0, size, null);
        size = 0;
    }
}
