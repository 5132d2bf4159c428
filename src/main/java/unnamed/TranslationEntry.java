/*
 * Immutable wrapper around the SortableItem of one node, set once at construction.
 */
package unnamed;

/** Translation state of one semantics node, looked up by its virtual view id. */
public final class TranslationEntry {
    public final SortableItem item;

    public TranslationEntry(SortableItem item) {
        this.item = item;
    }
}
