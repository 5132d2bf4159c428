/*
 * Callback interface; the set is raw, so element types are unchecked.
 */
package unnamed;

/**
 * Receiver of the sets of state objects that applied snapshots changed.
 */
public interface ApplyTarget {
    void onApplied(java.util.Set changed);
}
