/*
 * Adds one bulk-union operation to ObjectSet.
 */
package unnamed;

/**
 * The state objects a mutable snapshot wrote.
 */
public final class ModifiedSet extends ObjectSet {
    public void addAll(ModifiedSet other) {
        // Walks the other set's raw slot array and skips the slots that isFull reports as empty.
        for (int i = 0; i < other.capacity; i++) {
            if (other.isFull(i)) {
                add(other.elements[i]);
            }
        }
    }
}
