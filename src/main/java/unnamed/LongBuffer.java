/*
 * A bare long buffer whose fields callers fill and grow directly.
 */
package unnamed;

/** A growable list of longs: elements holds them (its length is the capacity), size counts them. */
public final class LongBuffer {
    public long[] elements;
    public int size;

    public LongBuffer(int capacity) {
        this.elements = new long[capacity];
    }

    public LongBuffer() {
        // Sixteen slots when no capacity is given.
        this(16);
    }
}
