/*
 * Declaration order is the stored value, so reordering the constants changes what saved priorities
 * mean.
 */
package unnamed;

/**
 * Priority of a transport context; the store keeps it as the ordinal (DEFAULT 0, VERY_LOW 1,
 * HIGHEST 2).
 */
public enum Priority implements EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
