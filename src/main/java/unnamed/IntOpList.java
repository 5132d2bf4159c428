/*
 * Growable int stack starting with 16 slots.
 */
package unnamed;

import java.util.Arrays;

/**
 * Stack of ints that records opcodes and their arguments; size may be reset to empty it.
 */
public final class IntOpList {
    public int[] values = new int[16];
    public int size;

    public void push(int value) {
        // Doubles when full: 16, 32, 64; resetting size keeps the old array and its values.
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
    }

    public int get(int index) {
        // Only the upper bound is checked here; a negative index throws
        // ArrayIndexOutOfBoundsException from the array.
        if (index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " out of " + size);
        }
        return values[index];
    }
}
