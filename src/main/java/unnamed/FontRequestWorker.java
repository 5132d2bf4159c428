/*
 * Exposes FontLoader's lock and its map of pending callbacks under names, so the worker's
 * subclasses share one set of waiting replies.
 */
package unnamed;

/**
 * Font requests served by a font provider; its shared state is that of {@link FontLoader}: LOCK
 * guards PENDING_REPLIES, the callbacks waiting for each font (cache key to list).
 */
public abstract class FontRequestWorker extends FontLoader {
    public static final Object LOCK = FontLoader.lock;
    public static final SimpleMap PENDING_REPLIES = FontLoader.cacheLock;
}
