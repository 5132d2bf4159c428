/*
 * Adds nothing to SlotCounter; the constructor passes the starting value straight through.
 */
package unnamed;

/**
 * Atomic counter that is bumped on every change (the slot counter under the name its owner uses).
 */
public final class VersionCounter extends SlotCounter {
    public VersionCounter(int initialValue) {
        super(initialValue);
    }
}
