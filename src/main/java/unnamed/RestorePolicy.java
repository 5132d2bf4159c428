/*
 * A three-way switch; none of the values carries extra data.
 */
package unnamed;

/**
 * When a restored state may be applied: always, never, or only when there is nothing to restore
 * into yet.
 */
public enum RestorePolicy {
    ALLOW,
    PREVENT_WHEN_EMPTY,
    PREVENT
}
