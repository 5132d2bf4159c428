/*
 * Three guard strategies for a lazy value's single computation, from most guarded to least.
 */
package unnamed;

/**
 * How a lazy value guards its one computation: with a lock, by letting racing threads compute and
 * keeping the first result, or not at all (single-thread use).
 */
public enum LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
