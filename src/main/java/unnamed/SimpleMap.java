/*
 * Adds nothing to BaseArrayMap except the constructor that takes a capacity.
 */
package unnamed;

/**
 * Array map keyed by string, such as the font requests waiting for a reply (see
 * FontRequestWorker.PENDING_REPLIES).
 */
public class SimpleMap extends BaseArrayMap {
    public SimpleMap(int capacity) {
        super(capacity);
    }
}
