/*
 * Holds longs in content; size starts at 0 whatever the capacity.
 */
package unnamed;

/**
 * Growable list of longs with a start capacity.
 */
public final class LongArrayList {
    public long[] content;
    public int size;

    public LongArrayList(int capacity) {
        this.content = new long[capacity];
    }
}
