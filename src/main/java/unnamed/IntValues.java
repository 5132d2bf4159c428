/*
 * Bare int buffer: content starts at the given capacity and size starts at 0, and callers update
 * both fields directly.
 */
package unnamed;

/**
 * Growable list of ints with a start capacity.
 */
public final class IntValues {
    public int[] content;
    public int size;

    public IntValues(int capacity) {
        this.content = new int[capacity];
    }
}
