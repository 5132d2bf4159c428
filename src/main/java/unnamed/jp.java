/*
 * The three overflow policies of a channel with limited capacity; at keeps one in its field c.
 */
package unnamed;

/**
 * What a full channel does with a new value: make the sender wait, drop the oldest value, or drop
 * the new one.
 */
public enum jp {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
