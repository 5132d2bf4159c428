/*
 * Single-method hook taking a source and packed delta, returning the consumed packed part.
 */
package unnamed;

/**
 * Takes a scroll delta (packed offset) from a source (mode) before the content scrolls and returns
 * the part it consumed, packed the same way.
 */
public interface FlingConsumer {
    long consumeFling(int source, long delta);
}
