/*
 * Three strategies for a full buffer; SUSPEND is the only one that makes the emitter wait.
 */
package unnamed;

/**
 * What a full shared-flow buffer does with a new value: make the emitter wait, drop the oldest
 * buffered value, or drop the new one.
 */
public enum OverflowPolicy {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
