/*
 * Adds only a constructor; capacity goes straight to SimpleMap, which holds all the map behavior.
 */
package unnamed;

/**
 * The map of font requests in flight, guarded by FontLoader.lock: cache key to the callbacks that
 * wait for that font. FontRequestWorker.PENDING_REPLIES is the same map.
 */
public final class CacheLock extends SimpleMap {
    public CacheLock(int capacity) {
        super(capacity);
    }
}
