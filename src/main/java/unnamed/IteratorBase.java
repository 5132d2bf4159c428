/*
 * Abstract iterator state over a buffer; reset points it at a new buffer and restarts at index 0.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterator over the buffer of one map node, from index up to dataSize; next gives what the
 * subclass makes of the pair at index.
 */
public abstract class IteratorBase implements Iterator {
    /**
     * Starting with an empty array makes hasNext false until the first reset.
     */
    public Object[] buffer = new Object[0];
    public int index;
    public int dataSize;

    public void reset(Object[] buffer, int dataSize) {
        this.buffer = buffer;
        this.dataSize = dataSize;
        // Reset to 0 so a reused iterator starts at the beginning of the new buffer.
        this.index = 0;
    }

    @Override
    public boolean hasNext() {
        return index < dataSize;
    }
}
